// Example of the com.zennenex.location library: not part of the app, compiled with the tests.
package com.zennenex.location.example

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zennenex.location.LocationLiveData
import com.zennenex.location.handleErrorAndLoadingState

/** Shows the device location (or the current error, click to retry) in a single TextView. */
class LocationExampleActivity : AppCompatActivity() {

    private lateinit var locationLiveData: LocationLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        setContentView(textView)
        // Created in onCreate, so the LiveData's own ON_CREATE observer starts the updates.
        locationLiveData = LocationLiveData(this, startGettingUpdates = true)
        locationLiveData.handleErrorAndLoadingState(textView, this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        locationLiveData.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        locationLiveData.onActivityResult(requestCode, resultCode, data)
    }
}
