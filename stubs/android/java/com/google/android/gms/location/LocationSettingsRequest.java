// Stand-in for part of Google Play services location (com.google.android.gms.location), whose
// fused provider needs the Play services app on the device. This plain version hands on to
// android.location.LocationManager.
package com.google.android.gms.location;

/**
 * What SettingsClient.checkLocationSettings checks. The stand-in's check looks only at the GPS
 * provider, so the builder's inputs are accepted and not kept.
 */
public final class LocationSettingsRequest {

    LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
