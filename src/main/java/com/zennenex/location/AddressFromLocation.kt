package com.zennenex.location

import android.content.Context
import android.location.Address
import android.location.Geocoder

import com.google.android.gms.maps.model.LatLng
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyGeocoder {
    companion object {
        // Tries the geocoder up to three times and returns the first address found
        suspend fun getAddressFromLocation(
            context: Context,
            latLng: LatLng
        ): Address? = withContext(Dispatchers.IO) {
            // Dispatchers.IO keeps the blocking getFromLocation off the caller's thread.
            var address: Address? = null
            // Each attempt uses a new Geocoder and asks for one result. The function returns null
            // when all three attempts come back null or empty, or fail with an I/O error.
            for (i in 0..2) {
                val addresses = try {
                    Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)
                } catch (e: IOException) {
                    null
                }
                if (addresses != null && addresses.size > 0 && addresses[0] != null) {
                    address = addresses[0]
                    break
                }
            }
            address
        }
    }
}
