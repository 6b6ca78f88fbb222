/*
 * A LiveData of LocationState that runs a chain for the host activity. First it checks permissions
 * through the Permissions library. Then GpsUtils checks GPS. Then onGpsStatusChanged calls
 * fetchLocation, which emits Loading, then the last known location, and then subscribes to fused
 * updates. The object watches the activity lifecycle: it starts the chain on ON_CREATE when
 * startGettingUpdates is set, and removes updates on ON_DESTROY. The host must forward
 * onRequestPermissionsResult and onActivityResult here, because both the fallback permission
 * request and the GPS dialog report back through the activity.
 */
package com.zennenex.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions

/**
 * onlyOneUpdate unsubscribes after the first non-empty result. startGettingUpdates makes ON_CREATE
 * begin the chain without an explicit call.
 */
class LocationLiveData(
    private val activity: AppCompatActivity,
    private val startGettingUpdates: Boolean = false,
    private val onlyOneUpdate: Boolean = false
) : LiveData<LocationState>(),
    GpsUtils.OnGpsListener, LifecycleObserver {

    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(
            activity
        )


    /**
     * numUpdates = 10 ends the subscription after ten results, about 20 s at the 2000 ms interval.
     * After that, nothing arrives until fetchLocation subscribes again.
     */
    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        numUpdates = 10
        /** set the interval in which you want to get locations */
        interval = 2000
    }

    /**
     * GpsUtils gets the same request, so the settings check matches what fetchLocation will later
     * request.
     */
    private val gpsUtils = GpsUtils(activity, locationRequest)

    private val locationCallback = object : LocationCallback() {

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
            Log.i(TAG, "onLocationAvailability: ")
            // Only loss of availability emits anything here. When availability returns, nothing is
            // emitted until the next result arrives.
            if (!locationAvailability.isLocationAvailable) {
                value = LocationState.Error(
                    errorType = ErrorType.LOCATION_NOT_AVAILABLE,
                    message = "Location is not available"
                )
            }
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            Log.i(TAG, "onLocationResult: ")

            // Empty batches are ignored. Only the first location in a batch is emitted.
            if (locationResult.locations.size > 0) {
                if (onlyOneUpdate) {
                    Log.i(TAG, "onLocationResult: removeLocationUpdates")
                    locationClient.removeLocationUpdates(this)
                }
                value = LocationState.Success(locationResult.locations[0])
            }
        }
    }

    // After the fields above: an activity already created dispatches ON_CREATE at once.
    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (startGettingUpdates) {
            askPermissionTurnGpsOnAndFetchLocation()
        }
    }

    /**
     * Without this, the fused client would keep delivering to this callback after the activity is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        locationClient.removeLocationUpdates(locationCallback)
    }


    /**
     * Updates do not depend on observers; onActive and onInactive only log, so the subscription
     * continues while nothing observes.
     */
    override fun onActive() {
        super.onActive()
        Log.i(TAG, "onActive: ")
    }

    /**
     * This is the public retry entry point; it restarts the whole chain from the permission check.
     */
    fun getLocationUpdates() {
        askPermissionTurnGpsOnAndFetchLocation()
    }

    /**
     * On grant, the chain moves to the GPS check. On denial, it falls back to the system
     * permission request with code 1, whose answer comes back through onRequestPermissionsResult.
     */
    private fun askPermissionTurnGpsOnAndFetchLocation() {
        Permissions.check(
            activity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            "Please grant complete permission to fetch co-ordinates, if you are using Android 12, do grant precious/normal location permission.",
            Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning")
                .setSettingsDialogMessage("Since you denied location permission multiple times, please grant Location Permission from 'Settings' to enable clock in and out buttons feature!"),
            object : PermissionHandler() {
                override fun onGranted() {
                    // Passing this object as the listener routes GpsUtils results to
                    // onGpsStatusChanged and onError.
                    gpsUtils.turnGPSOn(this@LocationLiveData)
                }

                override fun onDenied(
                    context: Context?,
                    deniedPermissions: java.util.ArrayList<String>?
                ) {
                    askLocationPermission()
                }
            })
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation() {

        // Permissions are checked again because they may have been revoked after the GPS step. If
        // either is missing, the chain restarts instead of fetching.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.i(TAG, "fetchLocation: loading")
            value = LocationState.Loading
            // With no cached location, task.result is null, so the emitted value is null rather
            // than a LocationState.
            locationClient.lastLocation.addOnCompleteListener { task ->
                value =
                    if (task.isSuccessful) {
                        task.result?.let {
                            LocationState.Success(it)
                        }
                    } else {
                        LocationState.Error(
                            errorType = ErrorType.UN_SPECIFIED_LOCATION_ERROR,
                            message = "Unable to fetch location! Reason: ${task.exception?.message}"
                        )
                    }
            }
            // The main looper makes the callback's value assignments run on the main thread, which
            // LiveData's setValue needs.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        } else {
            askPermissionTurnGpsOnAndFetchLocation()
        }
    }


    override fun onInactive() {
        super.onInactive()
        Log.i(TAG, "onInactive: ")

    }

    companion object {
        private const val TAG = "LocationLiveData"
        /**
         * Code 1 is kept separate from GpsUtils' code 2 so each forwarded result reaches the right
         * handler.
         */
        const val REQUEST_CODE_LOCATION_PERMISSIONS = 1
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An interrupted request delivers empty arrays, a cancellation, which emits nothing.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS && grantResults.isNotEmpty()) {
            // The entries follow the request order, fine then coarse. If both are granted, the
            // chain reruns, and Permissions.check now passes straight to the GPS step.
            // shouldShowRequestPermissionRationale returns false after a permanent denial, so the
            // message then adds a manual hint.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                askPermissionTurnGpsOnAndFetchLocation()
            } else {
                val rationale = StringBuilder("We require asked permission to function properly. ")
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        permissions[0]
                    )
                ) {
                    rationale.append("Please enable the permission manually")
                }
                value = LocationState.Error(ErrorType.PERMISSION_DENIED_ERROR, rationale.toString())
            }
        }
    }

    private fun askLocationPermission() {
        // The result goes to the activity's onRequestPermissionsResult, which must call this
        // class's method of the same name.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_CODE_LOCATION_PERMISSIONS
        );
    }

    override fun onGpsStatusChanged(isGPSEnable: Boolean) {
        if (isGPSEnable) {
            Log.i(TAG, "onGpsStatusChanged: fetching location")
            fetchLocation()
        } else {
            Log.i(TAG, "onGpsStatusChanged: gps not enabled")
            value = LocationState.Error(
                ErrorType.GPS_NOT_ENABLE_ERROR,
                "Please allow us to access your gps"
            )
        }
    }

    /**
     * Error messages from GpsUtils, including the one sent just before the resolution dialog,
     * become UN_SPECIFIED_GPS_ERROR.
     */
    override fun onError(message: String) {
        value = LocationState.Error(ErrorType.UN_SPECIFIED_GPS_ERROR, message)
    }


    /**
     * GpsUtils acts only on its own request code, so forwarding every result is harmless.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        gpsUtils.onActivityResult(requestCode, resultCode, data)
    }
}
