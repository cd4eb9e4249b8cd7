package com.dalsalio.TrustDefender.RL.stringcodec;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpRequestTask implements Runnable {
    private static final String TAG = LogUtils.tagFor(HttpRequestTask.class);

    // Opaque counters; they are updated as a side effect and never change a result.
    public static int seed = 92 + 5;
    public static int offset = 0x0000000000000001;
    public static int modulus = 0x0000000000000002;
    public static int checkValue;

    static {
        if (seed * (seed + offset) % modulus != 0) {
            seed = 14;
            checkValue = getMagicValue();
        }
    }

    public static int getMagicValue() {
        return 35;
    }

    private final PinnedHttpClient connection;
    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final byte[] body;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    private final String url;
    private final int maxRetries;


    public HttpRequestTask(PinnedHttpClient connection, TMXProfilingConnectionsInterface.HttpMethod method, String url,
                           Map<String, String> headers, byte[] body,
                           int maxRetries, TMXProfilingConnectionsInterface.TMXCallback callback) {
        this.connection = connection;
        if (headers != null && !headers.isEmpty()) {
            connection.setRequestHeaders(headers);
        }
        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.maxRetries = maxRetries > 0 ? maxRetries : 0;
    }


    private void performRequest(boolean retry) {
        long start = System.nanoTime();
        LogUtils.Debug.logFormat(TAG, StringDecoder.decode("", ' ', '\u0000') + url, retry ? StringDecoder.decodeSlot("", '\u00e3', '?', '\u0002') : StringDecoder.decodeSlot("", '\u00b7', '\u00b4', '\u0000'));

        int responseCode = -1;
        if (method == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            responseCode = connection.fetchResponseCode(url);
        } else if (method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
            responseCode = connection.postData(url, body);
        }

        long duration = (System.nanoTime() - start) / 1000000;

        if (responseCode < 0) {
            if (seed * (seed + offset) % modulus != checkValue) {
                seed = 91;
                checkValue = 88;
            }

            LogUtils.warn(TAG, StringDecoder.decodeSlot("", '\u00e3', 'N', '\u0000') + url + StringDecoder.decode("", '\u00a3', (char) 0) + connection.getLastResponse().toString()
                    + StringDecoder.decode("", '\u00ea', (char) 0) + duration + StringDecoder.decodeSlot("", '\u00d1', '\u00d4', '\u0003'));

        } else {
            LogUtils.Debug.log(TAG, StringDecoder.decode("", '\u00ef', '\u0004') + connection.getUrlString()
                    + StringDecoder.decode("", '\u00b3', '\u0005') + duration + StringDecoder.decodeSlot("", '\u00ed', '9', '\u0001'));
        }
    }

    @Override
    public void run() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = connection.getLastResponse();

        int requestAttempts = 0;

        // Retry until success, one of two non-retryable error codes, or the retry limit.
        while (requestAttempts <= maxRetries
                && !responseCode.succeeded()
                && responseCode.getHttpResponseCode() != -6
                && responseCode.getHttpResponseCode() != -5) {

            performRequest(requestAttempts != 0);

            requestAttempts++;
            responseCode = connection.getLastResponse();

            if (!responseCode.succeeded()) {
                LogUtils.warn(TAG, StringDecoder.decode("", '\f', '\u0003') + responseCode.getHttpResponseCode() + StringDecoder.decode("", '\u00d9', (char) 2) + url);
            }
        }

        try {
            if (callback != null) {
                InputStream stream = null;
                if (responseCode.getHttpResponseCode() == 200) {
                    stream = connection.getInputStream();
                }
                callback.onComplete(responseCode, stream);
            }
        } catch (IOException e) {
            LogUtils.error(TAG, StringDecoder.decode("", '(', '\u0003') + responseCode.toString() + StringDecoder.decode("", 'u', '\u0001') + connection.getHost());
        } finally {
            connection.disconnect();
        }
    }
}
