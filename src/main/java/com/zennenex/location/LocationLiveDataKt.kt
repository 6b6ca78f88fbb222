/*
 * Binds LocationLiveData to a TextView. Errors show their message with a tap-to-retry. Loading
 * shows a blinking text. Success shows the coordinates rounded to three decimals. Two private
 * helpers support this: one opens the app's system settings page, and one rounds numbers.
 */
@file:JvmName("LocationLiveDataKt")

package com.zennenex.location

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.animation.AlphaAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun LocationLiveData.handleErrorAndLoadingState(view: TextView, lifecycleOwner: LifecycleOwner) {
    // Every emission replaces the click listener, so only the current state's action runs. A null
    // value matches no branch and leaves the view as it was.
    observe(lifecycleOwner) {
        if (it is LocationState.Error) {
            view.clearAnimation()
            view.text = it.message + ", click to retry"
            // A permission denial sends the user to app settings, because the system dialog may no
            // longer appear. Other errors rerun the chain.
            view.setOnClickListener { _ ->
                if (it.errorType == ErrorType.PERMISSION_DENIED_ERROR) {
                    view.context.openApplicationSetting()
                } else {
                    this@handleErrorAndLoadingState.getLocationUpdates()
                }
            }
        } else if (it is LocationState.Loading) {
            view.text = "Fetching location..."

            // The alpha goes from 0 to 1 and reverses, 500 ms each way, for a 1 s blink. It
            // repeats until an Error or Success clears it.
            val animation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f)
            animation.repeatCount = ValueAnimator.INFINITE

            animation.repeatMode = ValueAnimator.REVERSE
            animation.duration = 500
            view.startAnimation(animation)
            view.setOnClickListener(null)
        } else if (it is LocationState.Success) {
            view.text = String.format(
                "Lat: %s ; Lng: %s",
                it.location.latitude.roundOffDecimal(3),
                it.location.longitude.roundOffDecimal(3)
            )
            view.clearAnimation()
            view.setOnClickListener(null)
        }
    }
}

private fun Context.openApplicationSetting() {
    try {
        val appSettingsIntent: Intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
        // NEW_TASK lets a non-activity context start the screen. Any failure ends in a toast.
        appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(this, appSettingsIntent, null)
    } catch (e: Exception) {
        Toast.makeText(this, "Unable to open app setting", Toast.LENGTH_SHORT).show()
    }
}


/**
 * Builds the pattern "#." followed by scale '#'s, so scale 3 gives "#.###". CEILING rounds toward
 * positive infinity: 12.3451 becomes "12.346", and -0.1239 becomes -0.123. Trailing zeros drop, so
 * 5.0 formats as "5" and parses back to 5.0.
 */
private fun Number.roundOffDecimal(scale:Int=2): Double {
    var numString :StringBuilder = StringBuilder()

    numString.append("#.")
    (0 until scale).forEach { _ ->
        numString.append("#")
    }

    Log.i("TAG", "roundOffDecimal: ${numString.toString()}")
    // Locale.ROOT writes a point, which toDouble reads, whatever the device's locale.
    val formatter = DecimalFormat(numString.toString(), DecimalFormatSymbols(Locale.ROOT))
    formatter.roundingMode = RoundingMode.CEILING
    return formatter.format(this).toDouble()
}
