// Stand-in for the AppDynamics EUM agent's InstrumentationCallbacks (not served by Maven Central):
// the agent's hook around setting a click listener; here it only sets the listener.
package com.appdynamics.eumagent.runtime;

import android.view.View;

public final class InstrumentationCallbacks {
    private InstrumentationCallbacks() {}

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
