/*
 * Gets a single high-accuracy location fix from the fused location provider and reports it to a
 * listener as a LatLng. getMyLocation builds a request for one update and calls onFetching first.
 * It then registers a callback on the main looper. The callback unregisters itself on the first
 * result and passes on the first location. The caller must already hold location permission,
 * because the lint check is suppressed here rather than enforced.
 */
package com.zennenex.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng

class MyLocationManager(context: Context) : ContextWrapper(context) {
    companion object {
        private const val TAG: String = "MyLocationManager"
    }

    /**
     * The client is created once per manager from the given context.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context )

    @SuppressLint("MissingPermission")
    fun getMyLocation(onLastLocationKnownListener: OnLastLocationKnownListener) {
        val locationRequest: LocationRequest =
            LocationRequest.create().setNumUpdates(1)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // The callback is removed before the result is processed, in addition to the
                // setNumUpdates(1) limit.
                fusedLocationProviderClient.removeLocationUpdates(this)
                Log.i(TAG, "onLocationResult: " + locationResult.getLocations().size)
                // If the result is empty, the callback is still removed but onSuccess is never
                // called. The listener then gets nothing after onFetching.
                if (locationResult.getLocations().size > 0) {
                    val latitude: Double = locationResult.getLocations().get(0).getLatitude()
                    val longitude: Double = locationResult.getLocations().get(0).getLongitude()

                    // return current location in lat & lng
                    val latLng = LatLng(latitude, longitude)
                    onLastLocationKnownListener.onSuccess(latLng)
                }
            }
        }
        // This is called before updates are requested, so the listener hears that fetching has
        // started before any result can arrive.
        onLastLocationKnownListener.onFetching();

        // request for location updates, which will be looped to onLocationResult() method
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }


}
