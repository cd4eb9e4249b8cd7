// Stand-in for Google Play services location (play-services-location, left out: its fused location
// provider is a service of the Google Play services app, which Robolectric has not).
// Checks the device's location settings against the requests: a high-accuracy request needs
// location on with the GPS provider on, any other needs location on with the GPS or network
// provider on. When they aren't met the task fails with a ResolvableApiException
// (RESOLUTION_REQUIRED) whose resolution opens the system's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean met = manager.isLocationEnabled() && (gps || (!request.needsHighAccuracy() && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)));
        if (met) return Tasks.forResult(new LocationSettingsResponse());
        // The real resolution shows the Play services dialog that turns location on; this stub's
        // resolution opens the system location settings screen instead.
        PendingIntent openSettings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "location settings are not satisfied", openSettings)));
    }
}
