/*
 * Defines the contract between a profiling run and the code that performs its HTTP traffic. The
 * run passes a method, URL, headers and an optional body to httpRequest, and the implementation
 * answers once through TMXCallback with a TMXHttpResponseCode and a body stream. The code object
 * carries either a real HTTP status or a negative failure code, and TMXStatusCode.forResponseCode
 * maps both kinds to a run status.
 */
package com.dalsalio.TrustDefender.RL;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The network side of profiling: a run hands its request here and is called back with the
 * response code and body. TMXProfilingConnections is the implementation the callers configure.
 */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    interface TMXCallback {
        /**
         * Declared to throw IOException so a callback can read the body stream directly instead of
         * wrapping each read error.
         */
        void onComplete(TMXHttpResponseCode code, InputStream body) throws IOException;
    }

    /** Sends one request and calls callback.onComplete once, also on failure (body null then). */
    void httpRequest(HttpMethod method, String url, Map<String, String> headers, byte[] body,
            TMXCallback callback);

    /** An HTTP status, or a negative code for a request that got no answer. */
    class TMXHttpResponseCode {
        private int httpResponseCode;

        public TMXHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public void setHttpResponseCode(int httpResponseCode) {
            this.httpResponseCode = httpResponseCode;
        }

        /**
         * Only 2xx counts as success: 200 and 204 pass, while 301, 404 and every negative failure
         * code fail.
         */
        public boolean succeeded() {
            return httpResponseCode >= 200 && httpResponseCode < 300;
        }

        @Override
        public String toString() {
            // Prints the bare number, so a timeout shows as "-4" and not as a status name.
            return String.valueOf(httpResponseCode);
        }
    }
}
