// Stand-in for AppDynamics' Android agent runtime (com.appdynamics.eumagent.runtime), which its
// build plugin calls from instrumented code and which the registry doesn't serve. The agent
// only measures the calls it wraps; here the wrapped calls do their plain work and nothing is
// reported.
package com.appdynamics.eumagent.runtime;

import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {
    }

    /** before a blocking connection call */
    public static void u(URLConnection connection) {
    }

    /** after the response code or a header was read */
    public static void v(URLConnection connection) {
    }

    /** after connect or getOutputStream */
    public static void w(URLConnection connection) {
    }

    /** a wrapped connection call failed */
    public static void f(URLConnection connection, IOException e) {
    }

    /** connection.getInputStream(), measured; its IOException reaches the caller unchanged */
    public static InputStream d(URLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            throw InstrumentationCallbacks.<RuntimeException>rethrow(e);
        }
    }

    /** view.setOnClickListener, measured */
    public static void x(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** view.setOnClickListener, measured */
    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
