// Stand-in for the AppDynamics EUM agent's InstrumentationCallbacks (not served by Maven Central):
// the agent's hooks around setting a click listener and around blocking URLConnection calls
// (u before, v/w after, f on failure, d for getInputStream); here the hooks measure nothing and
// only the wrapped work is done.
package com.appdynamics.eumagent.runtime;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {}

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void u(URLConnection connection) {}

    public static void v(URLConnection connection) {}

    public static void w(URLConnection connection) {}

    public static void f(URLConnection connection, IOException e) {}

    /** connection.getInputStream(); its IOException reaches the caller unchanged */
    public static InputStream d(URLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            throw InstrumentationCallbacks.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
