/*
 * Reports whether the screen is interactive. If the power service is not a PowerManager, the
 * answer defaults to true, not false.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.os.PowerManager;

/** Screen state through PowerManager.isInteractive. */
public class bbybyy {
    public static boolean bss00730073s0073(Context context) {
        Object service = context.getSystemService(Context.POWER_SERVICE);
        return !(service instanceof PowerManager) || ((PowerManager) service).isInteractive();
    }
}
