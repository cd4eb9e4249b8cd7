/*
 * Sends each request through HttpURLConnection and retries while the code stays negative. It then
 * calls the callback exactly once, on the calling thread, with the last code and, for a successful
 * answer, its body as an in-memory stream. Code -2 means no attempt ran, -3 unknown host, -4
 * timeout and -1 any other I/O or runtime failure. Any non-negative HTTP code ends the loop, error
 * statuses included. Timeout and retry count belong to each instance and are set through the
 * chaining setters.
 */
package com.dalsalio.TrustDefender.RL.TMXProfilingConnections;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The connections a profiling run sends through: each request gets the connect/read timeout set
 * here and is tried again up to the retry count while it gets no answer at all. Failures are
 * reported with the same negative codes as PinnedHttpClient (-3 unknown host, -4 timeout, -1
 * other). PinnedHttpClient itself can't issue a request here: its request method names are
 * hidden strings that are blank in this tree.
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    /**
     * Applies both to connecting and to each read, so one attempt can wait this long at each of
     * those steps.
     */
    private int connectionTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * Counts extra attempts after the first, so setRetryTimes(2) allows up to 3 attempts.
     */
    private int retryTimes = 0;

    public TMXProfilingConnections setConnectionTimeout(int timeout, TimeUnit unit) {
        // The long is narrowed to int, so more than Integer.MAX_VALUE milliseconds wraps around.
        this.connectionTimeoutMillis = (int) unit.toMillis(timeout);
        return this;
    }

    public TMXProfilingConnections setRetryTimes(int retryTimes) {
        // A negative count is clamped to 0, which leaves a single attempt.
        this.retryTimes = Math.max(0, retryTimes);
        return this;
    }

    @Override
    public void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body,
            TMXCallback callback) {
        // -2 keeps the loop condition true for the first attempt and is what the callback gets if
        // no attempt runs.
        TMXHttpResponseCode code = new TMXHttpResponseCode(-2);
        byte[] answer = null;
        // For example, with retryTimes 1, a first attempt that times out (-4) is retried; if the
        // second answers 500, the loop stops with 500 and no body.
        for (int attempt = 0; attempt <= retryTimes && code.getHttpResponseCode() < 0; attempt++) {
            // Once the thread is interrupted, retrying stops and the callback gets the last code
            // reached.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(connectionTimeoutMillis);
                connection.setReadTimeout(connectionTimeoutMillis);
                connection.setUseCaches(false);
                connection.setRequestMethod(method.name());
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // Only a POST with a non-null body writes output; other requests send headers
                // alone.
                if (method == HttpMethod.POST && body != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                // getResponseCode can throw, and that lands in the catch blocks below.
                code.setHttpResponseCode(connection.getResponseCode());
                // If reading the body fails, the code is overwritten with -1 and answer stays
                // null, so another attempt may run.
                if (code.succeeded()) {
                    answer = readAll(connection.getInputStream());
                }
            } catch (UnknownHostException e) {
                code.setHttpResponseCode(-3);
            } catch (SocketTimeoutException e) {
                code.setHttpResponseCode(-4);
            } catch (IOException | RuntimeException e) {
                code.setHttpResponseCode(-1);
            } finally {
                if (connection != null) {
                    // Runs for every attempt, whether it succeeded or failed.
                    connection.disconnect();
                }
            }
        }
        try {
            // Reached once whether or not any attempt succeeded.
            callback.onComplete(code, answer == null ? null : new ByteArrayInputStream(answer));
        } catch (IOException e) {
            // the callback could not read the answer; it has already seen the code
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
