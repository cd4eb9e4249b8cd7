/*
 * Two static probes: whether a debugger is attached at this moment, and the kernel version taken
 * from the os.version system property.
 */
package com.dalsalio.TrustDefender.RL;

import android.os.Debug;

/** Debugger and kernel facts of the profile. */
public class bybbby {
    public static boolean b0061a0061a0061a() {
        return Debug.isDebuggerConnected();
    }

    public static String baa0061a0061a() {
        return System.getProperty("os.version");
    }
}
