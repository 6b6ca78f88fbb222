/*
 * Robolectric tests that drive the location helpers through the shadow LocationManager and shadow
 * permissions. Most tests launch LocationExampleActivity, read its TextView, feed GPS fixes with
 * fix(), and answer permission and GPS-settings requests by hand. ScriptedGeocoder replaces
 * Geocoder.getFromLocation only in the test that names it in @Config, and serves answers from one
 * queue shared by every Geocoder instance. The queue and its counter live in a companion object,
 * so they outlast a single test, and the test that uses them sets them up itself.
 */
package com.calmeren.annapurna.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calmeren.annapurna.AppTest
import com.google.android.gms.maps.model.LatLng
import com.zennenex.location.GpsUtils
import com.zennenex.location.LocationLiveData
import com.zennenex.location.LocationState
import com.zennenex.location.MyGeocoder
import com.zennenex.location.MyLocationManager
import com.zennenex.location.OnLastLocationKnownListener
import com.zennenex.location.example.LocationExampleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException
import java.util.Locale

/** A geocoder whose answers the test scripts (Robolectric's keeps them per Geocoder instance); null fails. */
@Implements(Geocoder::class)
class ScriptedGeocoder {
    companion object {
        /**
         * Each call takes the head of the queue. A null entry becomes an IOException and a list is
         * returned as is. An empty queue answers with an empty list, so extra calls never throw.
         */
        val answers = ArrayDeque<List<Address>?>()
        /**
         * Counts every call, including failing ones and calls that find the queue empty. It is
         * static, so a test resets it before counting.
         */
        var asked = 0
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        asked++
        if (answers.isEmpty()) return emptyList()
        return answers.removeFirst() ?: throw IOException("grpc failed")
    }
}

class LocationTest : AppTest() {
    /**
     * A getter, so each use fetches the shadow of the current app's LocationManager instead of
     * caching one.
     */
    private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

    private fun grant() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    private fun fix(lat: Double, lng: Double) {
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        idle()
    }

    private fun example(): Pair<Activity, TextView> = launch(LocationExampleActivity::class.java).let {
        // Assumes the first child of the example activity's content view is a TextView; any other
        // view fails the cast.
        it to it.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    }

    @Test
    fun grantedAndGpsOnShowsFetchingThenEachFix() {
        grant()
        val (_, text) = example()
        assertEquals("Fetching location...", text.text.toString())
        fix(12.9716, 77.5946)
        // Coordinates are shown rounded to three decimals: 12.9716 becomes 12.972 and 77.5946
        // becomes 77.595.
        assertEquals("Lat: 12.972 ; Lng: 77.595", text.text.toString())
        Locale.setDefault(Locale.GERMANY) // a locale that writes a decimal comma
        fix(13.0827, 80.2707)
        // Still a decimal point under the German locale, so the text does not follow the default
        // locale; 13.0827 rounds to 13.083.
        assertEquals("Lat: 13.083 ; Lng: 80.271", text.text.toString())

        // A last known location is shown as soon as the updates start.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.6139; longitude = 77.209 })
        // The last known fix is set before this new launch, which shows 28.6139 as 28.614 without
        // any simulated update.
        assertEquals("Lat: 28.614 ; Lng: 77.209", example().second.text.toString())
        // Made after the activity's create, it starts at once too.
        val late = LocationLiveData(example().first as AppCompatActivity, startGettingUpdates = true)
        assertEquals(LocationState.Loading, late.value)
    }

    @Test
    fun gpsOffReportsTheSettingsErrorAndAClickRetries() {
        grant()
        locationManager.setLocationEnabled(false)
        val (activity, text) = example()
        // With permissions granted but location switched off, the error is shown and a resolution
        // is started for result with REQUEST_CODE_GPS.
        assertEquals("Gps failure reason: Please allow gps permission, click to retry", text.text.toString())
        assertEquals(GpsUtils.REQUEST_CODE_GPS, shadowOf(activity).lastIntentSenderRequest.requestCode)

        shadowOf(activity).callOnActivityResult(GpsUtils.REQUEST_CODE_GPS, Activity.RESULT_CANCELED, null)
        idle()
        // Cancelling that resolution gives a second message that still offers a retry.
        assertEquals("Please allow us to access your gps, click to retry", text.text.toString())

        locationManager.setLocationEnabled(true)
        text.performClick()
        idle()
        assertEquals("Fetching location...", text.text.toString())
    }

    @Test
    fun deniedPermissionShowsTheErrorAndAClickOpensAppSettings() {
        // There is no grant() here, so the launch itself asks for the permissions.
        val (activity, text) = example()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(LocationLiveData.REQUEST_CODE_LOCATION_PERMISSIONS, request.requestCode)
        // An interrupted request answers with empty arrays: a cancellation, which shows nothing.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(), intArrayOf())
        assertEquals("", text.text.toString())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        idle()
        // Both permissions denied gives the message asking to enable them manually.
        assertEquals("We require asked permission to function properly. Please enable the permission manually" +
            ", click to retry", text.text.toString())

        text.performClick()
        // The click starts this app's details screen in Settings, addressed by a package: URI.
        val settings = nextStarted(activity)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun getMyLocationGivesOnFetchingThenOneFix() {
        grant()
        val events = mutableListOf<Any>()
        MyLocationManager(app).getMyLocation(object : OnLastLocationKnownListener {
            override fun onFetching() { events += "fetching" }
            override fun onSuccess(latLng: LatLng) { events += latLng }
        })
        // onFetching arrives synchronously, before any fix.
        assertEquals(listOf<Any>("fetching"), events)
        fix(12.9716, 77.5946)
        fix(13.0827, 80.2707)
        // Only the first fix reaches the listener and the second is ignored, so each getMyLocation
        // call gives a single answer.
        assertEquals(listOf("fetching", LatLng(12.9716, 77.5946)), events)
    }

    @Test
    @Config(shadows = [ScriptedGeocoder::class])
    fun getAddressFromLocationTriesThreeTimes() {
        val address = Address(Locale.ENGLISH).apply { locality = "Bengaluru" }
        // Scripted as a failure (IOException), then an empty result, then an address, so the first
        // lookup succeeds on its third try.
        ScriptedGeocoder.answers.addAll(listOf(null, emptyList(), listOf(address)))
        ScriptedGeocoder.asked = 0
        val here = LatLng(12.9716, 77.5946)
        assertEquals("Bengaluru", runBlocking { MyGeocoder.getAddressFromLocation(app, here) }?.locality)
        assertEquals(3, ScriptedGeocoder.asked)
        // The queue is now empty, so all three tries get empty lists and the lookup gives null.
        // The counter goes from 3 to 6: three tries per lookup, whether a try failed or came back
        // empty.
        assertNull(runBlocking { MyGeocoder.getAddressFromLocation(app, here) })
        assertEquals(6, ScriptedGeocoder.asked)
    }
}
