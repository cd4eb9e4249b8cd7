/*
 * Sets the headers and the streaming length on a connection that has not connected yet.
 * HttpURLConnection's IllegalStateException for an already started connection is turned into the
 * checked WriteException.
 */
package com.torrator.android.dyscan;

import javax.net.ssl.HttpsURLConnection;

/**
 * Fixes the request's framing before anything is written: JSON is accepted, and a body is sent
 * with its exact length (the bytes FraudApiClient writes).
 */
final class RequestWriter {

    void prepare(HttpsURLConnection connection, JsonPayload payload) throws WriteException {
        try {
            connection.setRequestProperty("Accept", "application/json");
            if (payload != null) {
                // Counts the bytes of payload.toString() in the default charset, which on Android
                // is UTF-8, so "é" counts 2. A null payload leaves streaming mode unset.
                connection.setFixedLengthStreamingMode(payload.toString().getBytes().length);
            }
        } catch (IllegalStateException e) {
            throw new WriteException(e);
        }
    }

    /** The connection had already started, so the request can't be prepared. */
    static final class WriteException extends Exception {
        WriteException(Throwable cause) {
            super(cause);
        }
    }
}
