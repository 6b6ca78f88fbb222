/*
 * Base class for Robolectric tests of the app. Before each test it starts a local HTTP server and
 * publishes its base URL through a system property. After each test it stops the server and clears
 * the Firebase instances. Helpers advance the main looper, mark a user as logged in by writing
 * preferences, switch the reported connectivity, read toasts and started intents, and find the
 * fragment the navigation host shows. Most tests call logIn or launch first and then use waitUntil
 * for anything that goes over the network.
 */
package com.calmeren.annapurna

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calmeren.annapurna.business.domain.res.login.Data
import com.calmeren.annapurna.business.domain.res.login.ProfileDetails
import com.calmeren.annapurna.di.API_URL_PROPERTY
import com.calmeren.customerhub.framework.utils.PreferencesUtils
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.api.ApiStandInServer
import java.time.Duration

/** Runs each test against a fresh API stand-in, the app as the manifest joins it (Hilt included). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiStandInServer
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = PreferencesUtils()

    @Before
    fun startServer() {
        server = ApiStandInServer(0).apply { start() }
        // Set before any test launches an activity, so app code that reads API_URL_PROPERTY later
        // sees this test's server.
        System.setProperty(API_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        // Clears the FirebaseApp instances so that the next test's new application can initialise
        // Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    /** Lets the main looper (and its virtual clock) run until [done] holds; background calls run meanwhile. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // A real-time limit of 15 seconds, measured by the wall clock and not by the looper's
        // virtual clock.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each round moves the virtual clock forward 100 ms and runs the tasks that fall due.
            // The short real sleep gives background threads, such as network calls, time to post
            // their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Runs only the tasks that are already due, without moving the virtual clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Skips the login screen by writing the login flag and a profile straight into preferences.
     * The id parameter lets a test choose the profile id, which is 1 by default.
     */
    fun logIn(id: Int = 1) {
        prefs.setLoggedin()
        prefs.saveLoggedInData(Data(ProfileDetails(id, "Asha Rao", "9876543210", "asha@example.com")))
    }

    /**
     * Down means no active network info at all (null), not a disconnected one.
     */
    fun setNetwork(up: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(manager).setActiveNetworkInfo(
            if (up) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            else null
        )
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The idle()
     * afterwards runs the work those steps posted.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The activity that [from] (or the application, with no argument) started last. */
    fun nextStarted(from: Activity? = null): Intent? =
        if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity

    /** The fragment the nav host of [activity] shows. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> shownFragment(activity: FragmentActivity): F =
        activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
            .childFragmentManager.primaryNavigationFragment as F
}
