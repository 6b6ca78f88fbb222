// Stand-in for part of Google Play services location (com.google.android.gms.location), whose
// fused provider needs the Play services app on the device. This plain version hands on to
// android.location.LocationManager.
package com.google.android.gms.location;

/** Receives the fixes and availability changes of FusedLocationProviderClient.requestLocationUpdates. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
