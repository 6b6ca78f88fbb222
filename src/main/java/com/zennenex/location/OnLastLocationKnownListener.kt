package com.zennenex.location

import com.google.android.gms.maps.model.LatLng

/** Receives MyLocationManager.getMyLocation's progress and its single fix. */
interface OnLastLocationKnownListener {
    fun onFetching()
    fun onSuccess(latLng: LatLng)
}
