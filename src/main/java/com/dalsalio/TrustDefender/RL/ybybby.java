/*
 * Both checks read only through the given Context and keep no state.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.provider.Settings;

/** Installer and developer-settings facts of the profile. */
public class ybybby {
    /**
     * Null means no installer is recorded; an unknown package name is also turned into null.
     */
    public static String baaaaa0061(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A missing setting reads as 0, so absent counts as off.
     */
    public static boolean baa0061aa0061(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
