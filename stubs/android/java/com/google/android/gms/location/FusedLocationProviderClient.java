// Stand-in for part of Google Play services location (com.google.android.gms.location), whose
// fused provider needs the Play services app on the device. This plain version hands on to
// android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location fixes from the GPS provider (or NETWORK when there is no GPS provider). Every fix the
 * provider reports is delivered (the request's interval is not used as a minimum time between
 * fixes), until numUpdates fixes have been delivered or the callback is removed.
 */
public class FusedLocationProviderClient {

    private final LocationManager manager;
    private final Map<LocationCallback, Registration> registrations = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known fix of GPS, else of NETWORK; the result is null when there is none. */
    public Task<Location> getLastLocation() {
        try {
            Location location = null;
            List<String> providers = manager.getAllProviders();
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return Tasks.forResult(location);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Delivers each fix as onLocationResult on looper, stopping after request.getNumUpdates()
     * fixes. A disabled provider is reported as onLocationAvailability(false). Registering the
     * same callback again replaces its earlier registration.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                             Looper looper) {
        removeLocationUpdates(callback);
        List<String> providers = manager.getAllProviders();
        String provider;
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return Tasks.forException(new IllegalStateException("No location provider"));
        }
        Registration registration = new Registration(callback, request.getNumUpdates());
        try {
            // Register first: the manager may report a disabled provider at once.
            registrations.put(callback, registration);
            manager.requestLocationUpdates(provider, 0L, 0f, registration,
                    looper != null ? looper : Looper.getMainLooper());
        } catch (RuntimeException e) { // SecurityException without permission
            registration.active = false;
            registrations.remove(callback);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Stops the updates of callback; does nothing when it is not registered. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = registrations.remove(callback);
        if (registration != null) {
            registration.active = false;
            manager.removeUpdates(registration);
        }
        return Tasks.forResult(null);
    }

    private final class Registration implements LocationListener {
        private final LocationCallback callback;
        private final int numUpdates;
        private int delivered;
        boolean active = true;

        Registration(LocationCallback callback, int numUpdates) {
            this.callback = callback;
            this.numUpdates = numUpdates;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!active) {
                return;
            }
            delivered++;
            if (delivered >= numUpdates) {
                removeLocationUpdates(callback);
            }
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (active) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        }
    }
}
