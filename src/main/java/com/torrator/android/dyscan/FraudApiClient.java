/*
 * Sends JSON requests to a fixed HTTPS host and returns the parsed reply body together with its
 * ETag header. sendRequest sets the method, an X-API-KEY header holding the constructor's key and
 * an optional ETag header, then lets RequestWriter prepare the connection and writes any payload.
 * A 200 reply is read through readStream and parsed as a JSON object, a 204 reply gives a null
 * body, and any other code or caught exception gives null. Each connection step is bracketed by
 * InstrumentationCallbacks calls.
 */
package com.torrator.android.dyscan;

import android.os.Build;

import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

final class FraudApiClient {

    private String apiKey;

    FraudApiClient(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Returns null instead of throwing, so a caller cannot tell a network failure from an
     * unexpected status such as 404.
     */
    @Nullable
    final ApiResponse sendRequest(String path, String method, JsonPayload payload, String etag) {
        try {
            URL url = new URL("https://fraud-api.torrator.com" + path);
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();

            // Devices below API 20 get a custom socket factory
            if (Build.VERSION.SDK_INT < 20) {
                connection.setSSLSocketFactory(new TlsSocketFactory());
            }

            connection.setDoInput(true);
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-API-KEY", apiKey);

            if (etag != null) {
                connection.setRequestProperty("ETag", etag);
            }

            // setDoOutput and the content type must be set before getOutputStream, because
            // HttpURLConnection rejects those changes once it has connected.
            if (payload != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                new RequestWriter().prepare(connection, payload);

                InstrumentationCallbacks.u(connection);
                OutputStream outputStream;
                try {
                    outputStream = connection.getOutputStream();
                    InstrumentationCallbacks.w(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.f(connection, e);
                    throw e;
                }
                outputStream.write(payload.toString().getBytes());
                outputStream.close();
            } else {
                new RequestWriter().prepare(connection, null);
            }

            InstrumentationCallbacks.u(connection);
            int responseCode;
            try {
                responseCode = connection.getResponseCode();
                InstrumentationCallbacks.v(connection);
            } catch (IOException e) {
                InstrumentationCallbacks.f(connection, e);
                throw e;
            }
            AppLog.logResponse();
            // Only 200 and 204 produce a response; for example, a 304 Not Modified answer to a
            // request that carried an ETag falls through to return null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = InstrumentationCallbacks.d(connection);

                // If reading fails, readStream returns an empty string, which JSONObject rejects
                // with a JSONException, so the method logs and returns null.
                String message = readStream(inputStream);
                JSONObject jsonObject = new JSONObject(message);

                InstrumentationCallbacks.u(connection);
                String headerField;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    headerField = connection.getHeaderField("ETag");
                    InstrumentationCallbacks.v(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.f(connection, e);
                    throw e;
                }
                return new ApiResponse(jsonObject, headerField);
            } else if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                InstrumentationCallbacks.u(connection);
                String headerField;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    headerField = connection.getHeaderField("ETag");
                    InstrumentationCallbacks.v(connection);
                } catch (IOException e) {
                    InstrumentationCallbacks.f(connection, e);
                    throw e;
                }
                return new ApiResponse(null, headerField);
            }
        } catch (IOException | RequestWriter.WriteException | JSONException | KeyManagementException | NoSuchAlgorithmException e) {
            AppLog.logError();
        }

        return null;
    }

    /**
     * Reads the stream line by line in the charset from EncodingUtil and appends a newline after
     * every line, including the last, so a body of {} comes back as "{}\n", and JSON parsing
     * ignores that trailing whitespace.
     */
    private static String readStream(InputStream inputStream) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, EncodingUtil.charset()));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Holds the parsed body, which is null for a 204 reply, and the ETag header value, which is
     * null when the server sent none.
     */
    static final class ApiResponse {
        JSONObject body;
        String etag;

        public ApiResponse(JSONObject body, String etag) {
            this.body = body;
            this.etag = etag;
        }
    }

}
