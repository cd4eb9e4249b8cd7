/*
 * Factory for an ooiooo; it always returns null, so callers must handle the absent result.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;

/** Source of an ooiooo for a context; none is available without the SDK's native part. */
public class iiiooo {
    public static ooiooo b0069ii006900690069(Context context) {
        return null;
    }
}
