// Stand-in for Google Play services location (play-services-location, left out: its fused location
// provider is a service of the Google Play services app, which Robolectric has not).
// This one hands on LocationManager: the last location is the newest last known location of the
// GPS and network providers; updates come from the network provider, and from GPS too for
// PRIORITY_HIGH_ACCURACY, at most as often as the request's fastest interval, on the looper given
// (or the calling thread's). Each callback also hears, at the start and whenever it changes,
// whether any of its providers is on. Requests are kept per callback for the
// process, so any client can remove them; a new request for the same callback replaces the old.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, Relay> REQUESTS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : providers(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            return Tasks.forResult(newest);
        } catch (SecurityException noPermission) {
            return Tasks.forException(noPermission);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.myLooper();
        if (target == null) return Tasks.forException(new IllegalStateException("no looper on this thread: pass one"));
        removeLocationUpdates(callback);
        Relay relay = new Relay(locationManager, callback, providers(request.isHighAccuracy()));
        try {
            for (Relay.ProviderListener listener : relay.listeners) {
                locationManager.requestLocationUpdates(listener.provider, request.getFastestInterval(), 0f, listener, target);
            }
        } catch (SecurityException noPermission) {
            relay.stop();
            return Tasks.forException(noPermission);
        }
        synchronized (REQUESTS) {
            REQUESTS.put(callback, relay);
        }
        new Handler(target).post(relay::tellAvailability);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Relay relay;
        synchronized (REQUESTS) {
            relay = REQUESTS.remove(callback);
        }
        if (relay != null) relay.stop();
        return Tasks.forResult(null);
    }

    private List<String> providers(boolean withGps) {
        List<String> providers = new ArrayList<>();
        List<String> existing = locationManager.getAllProviders();
        if (withGps && existing.contains(LocationManager.GPS_PROVIDER)) providers.add(LocationManager.GPS_PROVIDER);
        if (existing.contains(LocationManager.NETWORK_PROVIDER)) providers.add(LocationManager.NETWORK_PROVIDER);
        return providers;
    }

    /** One callback's request: a LocationManager listener per provider (a listener serves one provider). */
    private static final class Relay {
        final LocationManager locationManager;
        final LocationCallback callback;
        final List<ProviderListener> listeners = new ArrayList<>();
        private Boolean told;

        Relay(LocationManager locationManager, LocationCallback callback, List<String> providers) {
            this.locationManager = locationManager;
            this.callback = callback;
            for (String provider : providers) listeners.add(new ProviderListener(provider));
        }

        void stop() {
            for (ProviderListener listener : listeners) locationManager.removeUpdates(listener);
        }

        void tellAvailability() {
            synchronized (REQUESTS) {
                if (REQUESTS.get(callback) != this) return;
            }
            boolean on = false;
            for (ProviderListener listener : listeners) on |= locationManager.isProviderEnabled(listener.provider);
            if (told != null && told == on) return;
            told = on;
            callback.onLocationAvailability(new LocationAvailability(on));
        }

        final class ProviderListener implements LocationListener {
            final String provider;

            ProviderListener(String provider) {
                this.provider = provider;
            }

            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                tellAvailability();
            }

            @Override
            public void onProviderDisabled(String provider) {
                tellAvailability();
            }
        }
    }
}
