// Stand-in for part of Google Play services location (com.google.android.gms.location), whose
// fused provider needs the Play services app on the device. This plain version hands on to
// android.location.LocationManager.
package com.google.android.gms.location;

/** The successful result of SettingsClient.checkLocationSettings; it carries nothing. */
public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
