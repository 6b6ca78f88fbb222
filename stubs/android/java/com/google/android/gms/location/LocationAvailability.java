// Stand-in for part of Google Play services location (com.google.android.gms.location), whose
// fused provider needs the Play services app on the device. This plain version hands on to
// android.location.LocationManager.
package com.google.android.gms.location;

/** Whether fixes can currently be delivered. */
public final class LocationAvailability {

    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
