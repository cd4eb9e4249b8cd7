// Stand-in for Google Play services location (play-services-location, left out: its fused location
// provider is a service of the Google Play services app, which Robolectric has not).
// The app only ever removes geofences (it adds none), so no geofence is kept and removal
// always succeeds.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeofencingClient {
    GeofencingClient() {
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        return Tasks.forResult(null);
    }
}
