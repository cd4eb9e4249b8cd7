// Stand-in for Google Play services' GoogleApiAvailability (play-services-base, left out: its
// clients need the Google Play services app on the device, which Robolectric has not). The Play
// services this app uses (maps, location, places, messaging) are stand-ins in this build that need
// no such app, so they are always available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {}

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** There is no Play Store here to install or update Play services from: no error can be resolved by the user. */
    public final boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** As the real one for errors the user can't resolve: no dialog. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
