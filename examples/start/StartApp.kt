// The start (README): plays the host's part for one run of the app. It starts the API stand-in from
// stubs/, launches SplashScreenHandler under Robolectric and prints the screen it reaches and the
// texts on it. Run it with: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.calmeren.annapurna.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.calmeren.annapurna.di.API_URL_PROPERTY
import com.calmeren.annapurna.framework.ui.SplashScreenHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = ApiStandInServer(0).apply { start() }
        System.setProperty(API_URL_PROPERTY, server.baseUrl())
        try {
            val splash = Robolectric.buildActivity(SplashScreenHandler::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen reached: ${screen.javaClass.simpleName}")
            texts(screen.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[field] ${view.hint}: ${view.text}")
        view is TextView -> if (view.text.isNullOrEmpty()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
