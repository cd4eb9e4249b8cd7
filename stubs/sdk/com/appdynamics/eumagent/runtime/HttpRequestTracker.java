// Stand-in for the AppDynamics EUM agent's HttpRequestTracker (not served by Maven Central): one
// tracked HTTP request; reportDone keeps it in memory with its outcome instead of sending it.
package com.appdynamics.eumagent.runtime;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class HttpRequestTracker {
    static final List<HttpRequestTracker> done = new ArrayList<>();

    final URL url;
    int responseCode;
    String error;

    HttpRequestTracker(URL url) { this.url = url; }

    public HttpRequestTracker withResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public HttpRequestTracker withError(String error) {
        this.error = error;
        return this;
    }

    public void reportDone() {
        synchronized (done) { done.add(this); }
    }
}
