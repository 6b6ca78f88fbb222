/*
 * Checks whether the GPS provider is on and, if it is not, asks the Play services settings client
 * whether the given location request can be satisfied. It reports the outcome to an OnGpsListener.
 * turnGPSOn stores that listener. When the settings can be fixed by the user, it launches the
 * system resolution dialog. The host must pass the dialog's result to onActivityResult, which
 * reuses the stored listener, so turnGPSOn has to run first.
 */
package com.zennenex.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log

import androidx.core.location.LocationManagerCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

class GpsUtils(
    private val activity: Activity,
    locationRequest: LocationRequest
) {
    companion object {
        private const val TAG = "GpsUtils"
        /**
         * This is the request code handed to startResolutionForResult. onActivityResult ignores
         * any other code, so it must not clash with the activity's other codes, such as
         * LocationLiveData's permission code 1.
         */
        const val REQUEST_CODE_GPS = 2
    }

    /**
     * Stays null until turnGPSOn runs. Each call replaces the previous listener.
     */
    private var onGpsListener: OnGpsListener? = null
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(activity)
    /**
     * Built once from the constructor's request. setAlwaysShow(true) asks Play services to show
     * the resolution dialog whenever the settings need changing.
     */
    private val locationSettingsRequest: LocationSettingsRequest =
        LocationSettingsRequest.Builder().also {
            it.addLocationRequest(locationRequest)
            it.setAlwaysShow(true)
        }.build()
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager


    fun turnGPSOn(onGpsListener: OnGpsListener?) {
        this.onGpsListener = onGpsListener
        // Only the GPS provider is tested here. If it is already on, the listener is told true at
        // once and the settings check is skipped.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(
                    activity
                ) {
                    onGpsListener?.onGpsStatusChanged(true)
                }
                .addOnFailureListener(activity) { e ->
                    when ((e as ApiException).statusCode) {
                        CommonStatusCodes.RESOLUTION_REQUIRED ->

                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                onGpsListener?.onError("Gps failure reason: Please allow gps permission")
                                // onError fires before the dialog opens, so the listener first
                                // sees an error. If the user then accepts, RESULT_OK later brings
                                // onGpsStatusChanged(true).
                                val rae = e as ResolvableApiException
                                rae.startResolutionForResult(
                                    activity,
                                    REQUEST_CODE_GPS
                                )
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i(TAG, "PendingIntent unable to execute request.")
                                onGpsListener?.onError("Gps failure reason: PendingIntent unable to execute request.")
                            }

                        // No dialog can resolve this case, so only an error is reported.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage =
                                "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                            Log.e(TAG, errorMessage)
                            onGpsListener?.onError("Gps failure reason: $errorMessage")
                        }
                    }
                }
        } else {
            onGpsListener?.onGpsStatusChanged(true)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GPS) {
            Log.i(TAG, "" + requestCode)

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    onGpsListener?.onGpsStatusChanged(true)
                }
                // A dismissed dialog may still leave location on, for example if it was enabled
                // elsewhere. This branch checks whether location as a whole is enabled, not just
                // the GPS provider.
                Activity.RESULT_CANCELED -> {

                    val manager =
                        activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (onGpsListener != null) {
                        if (LocationManagerCompat.isLocationEnabled(manager)) onGpsListener?.onGpsStatusChanged(
                            true
                        ) else onGpsListener?.onGpsStatusChanged(false)
                    }
                }
            }
        }
    }

    /**
     * onGpsStatusChanged(false) is only sent after a cancelled dialog when location is still off.
     */
    interface OnGpsListener {

        fun onGpsStatusChanged(isGPSEnable: Boolean)
        fun onError(message: String)
    }
}
