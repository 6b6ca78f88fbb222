/*
 * Covers the login path: where the splash screen goes, the login form's local checks, wrong and
 * right credentials against the test server, and logout from the header menu. splashTarget
 * launches the splash and returns the class name of the activity it started. loginForm returns the
 * auth activity and the fragment its nav host shows, and submit fills both fields and taps the
 * button. Which mobile number and password succeed is up to the server started by AppTest.
 */
package com.calmeren.annapurna.auth

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.framework.ui.SplashScreenHandler
import com.calmeren.annapurna.framework.ui.auth.AuthActivity
import com.calmeren.annapurna.framework.ui.auth.AuthFragment
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.annapurna.framework.ui.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppTest() {

    private fun splashTarget(): String? {
        val splash = launch(SplashScreenHandler::class.java)
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)
        return nextStarted(splash)?.component?.className
    }

    private fun loginForm(): Pair<AuthActivity, AuthFragment> {
        val activity = launch(AuthActivity::class.java)
        return activity to shownFragment(activity)
    }

    private fun AuthFragment.submit(mobile: String, password: String) {
        binding.mobileNo.setText(mobile)
        binding.password.setText(password)
        binding.submit.performClick()
    }

    @Test
    fun freshStartShowsTheLoginForm() {
        assertEquals(AuthActivity::class.java.name, splashTarget())
        val (activity, form) = loginForm()
        assertTrue(form.binding.mobileNo.isShown && form.binding.password.isShown && form.binding.submit.isShown)
        // The activity and its fragment share one view model instance.
        assertTrue(activity.viewModel === form.viewModel)
    }

    @Test
    fun formChecksRunInOrderAndCallNothing() {
        val (activity, form) = loginForm()
        // The rows follow the checks' order: empty mobile, then a 9-digit mobile, then an empty
        // password. The button stays enabled because no request starts.
        for ((mobile, password, message) in listOf(
            Triple("", "secret123", "Please enter 10 digit no."),
            Triple("987654321", "secret123", "Mobile no must be of 10 digit in length"),
            Triple("9876543210", "", "Please enter your password"),
        )) {
            form.submit(mobile, password)
            idle()
            assertEquals(message, lastToast())
            assertTrue(form.binding.submit.isEnabled)
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStays() {
        val (activity, form) = loginForm()
        form.submit("9876543210", "wrong")
        // The toast text is the message from the server's reply.
        waitUntil("the error toast") { lastToast() == "Invalid mobile number or password" }
        assertFalse(activity.isFinishing)
        assertFalse(prefs.getLoggedin())
        assertTrue(form.binding.submit.isEnabled)
    }

    @Test
    fun rightPasswordOpensHomeAndTheNextStartSkipsLogin() {
        val (activity, form) = loginForm()
        form.submit("9876543210", "secret123")
        waitUntil("login") { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(activity)?.component?.className)
        assertTrue(prefs.getLoggedin())
        // The stored profile comes from the server's login reply and has id 1.
        assertEquals(1, prefs.getLoggedInData()?.profileDetails?.id)

        // A second splash start reads the saved login and goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, splashTarget())
        val main = launch(MainActivity::class.java)
        assertTrue(shownFragment<HomeFragment>(main).isResumed)
        assertEquals("Home", main.binding.header.title.text.toString())
    }

    @Test
    fun logoutAfterConfirmClearsTheAccountAndReturnsToLogin() {
        logIn()
        prefs.setToken("token-1")
        val main = launch(MainActivity::class.java)
        main.binding.header.options.performClick()
        // Item 0 of the header menu opens the logout confirmation.
        main.powerMenu.listView.performItemClick(null, 0, 0)
        idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.isShowing)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(prefs.getLoggedin())
        assertNull(prefs.getLoggedInData())
        // The token goes back to an empty string. It is read through the view model's own
        // preferences object.
        assertEquals("", main.viewModel.preferencesUtils.getToken())
        // The login screen is read from the application's started intents, not from main's.
        assertEquals(AuthActivity::class.java.name, nextStarted()?.component?.className)
    }
}
