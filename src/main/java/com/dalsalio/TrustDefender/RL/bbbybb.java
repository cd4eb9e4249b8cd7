/*
 * Reads registered cells through TelephonyManager.getAllCellInfo. The read is guarded by the
 * fine-location permission and by the service being a TelephonyManager. Every failure path returns
 * null instead of throwing, and bn006E006E006En006E always returns null.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cell information through the newer telephony API. */
public class bbbybb {

    /** Ready-made phone info string; none, so the collector reads the cell location itself. */
    public static String bn006E006E006En006E(Context context) {
        return null;
    }

    /** Registered cells by their type, or null without permission or telephony. */
    public static Map<String, String> bnnnn006E006E(Context context) {
        // Checked before the query so a missing grant returns null at once instead of going
        // through the SecurityException path.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
        // The instanceof test also rejects a null service on a device without telephony.
        if (!(service instanceof TelephonyManager)) {
            return null;
        }
        try {
            List<CellInfo> cells = ((TelephonyManager) service).getAllCellInfo();
            // getAllCellInfo may hand back null, so it is treated the same as having no telephony.
            if (cells == null) {
                return null;
            }
            Map<String, String> info = new HashMap<>();
            for (CellInfo cell : cells) {
                if (cell.isRegistered()) {
                    // Keys are the simple class names, so two registered cells of the same type
                    // collapse into one entry and the later one wins. The value is the cell
                    // timestamp as a decimal string.
                    info.put(cell.getClass().getSimpleName(), String.valueOf(cell.getTimeStamp()));
                }
            }
            return info;
        } catch (SecurityException e) {
            // Covers a grant revoked between the check and the query: the exception goes to
            // yyyyyb.baaa0061aa and the caller gets null.
            yyyyyb.baaa0061aa(e);
            return null;
        }
    }
}
