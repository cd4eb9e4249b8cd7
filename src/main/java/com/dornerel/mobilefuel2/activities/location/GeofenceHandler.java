/*
 * Removes geofences registered under a stored PendingIntent through the Play Services
 * GeofencingClient. The client is looked up from the context given at construction.
 * removeGeofences returns at once while pendingIntent is null. The completion, failure and success
 * listeners are empty, so callers get no report of the outcome.
 */
package com.dornerel.mobilefuel2.activities.location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GeofenceHandler {

    private static final String TAG = GeofenceHandler.class.getSimpleName();

    private final int requestCode = 0;
    private PendingIntent pendingIntent;
    private Context context;

    /**
     * The no-argument constructor leaves context null, so removeGeofences then depends on
     * pendingIntent being null.
     */
    public GeofenceHandler() {

    }

    /**
     * Same as the Context constructor, with the given context kept for later client lookups.
     */
    public static GeofenceHandler create(Context context) {
        return new GeofenceHandler(context);
    }

    public void removeGeofences() {
        if (pendingIntent == null) {
            return;
        }

        // A new client is fetched from the stored context on each call.
        GeofencingClient client = LocationServices.getGeofencingClient(context);
        client.removeGeofences(pendingIntent).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });

    }

    public GeofenceHandler(Context context) {
        this.context = context;
    }
}
