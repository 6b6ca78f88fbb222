/*
 * Robolectric tests of MainActivity's in-app update handling, with FakeAppUpdateManager standing
 * in for the Play Store and the release note supplied as a remote config default. start() injects
 * the fake into the activity's lazy property before setup(), then idles. banner() reads back the
 * top banner and sheetTexts() the latest bottom sheet. The UI depends on the note: is_force_update
 * true gives a sheet that allows only updating or closing the app; false adds the banner and a
 * "May be later" sheet; no note starts the flexible download directly.
 */
package com.calmeren.annapurna.update

import android.content.Intent
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.TextView
import com.calmeren.annapurna.AppTest
import com.calmeren.annapurna.framework.ui.main.MainActivity
import com.calmeren.annapurna.library.tree
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.ActivityResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class AppUpdateTest : AppTest() {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh fake.
     */
    private val store by lazy { FakeAppUpdateManager(app) }
    private val downloadMessage = "A new version is available to download, Tap to download the update!"

    private fun note(force: Boolean) =
        """{"version_name":"1.08","is_force_update":$force,"changes":["Faster sync","Offline leads"]}"""

    /** Opens MainActivity with [store] standing in for the Play Store and [note] in remote config. */
    private fun start(note: String?): MainActivity {
        logIn()
        val defaults = FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(if (note == null) emptyMap() else mapOf("latest_release_note" to note))
        // setDefaultsAsync returns a Task; waiting for it puts the defaults in place before the
        // activity is built.
        waitUntil("remote config defaults") { defaults.isComplete }
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // A Kotlin by-lazy property keeps its delegate in a field named name$delegate. Replacing
        // it with lazyOf(store) before setup() makes the activity's first read of appUpdateManager
        // return the fake; setting it after setup() would come too late for reads made during
        // create or resume.
        MainActivity::class.java.getDeclaredField("appUpdateManager\$delegate")
            .apply { isAccessible = true }.set(controller.get(), lazyOf(store))
        return controller.setup().get().also { idle() }
    }

    private fun MainActivity.banner() = with(binding) {
        // Any visibility other than VISIBLE, including INVISIBLE, counts as no banner.
        if (frameLayoutUpdateNotificationArea.visibility != View.VISIBLE) null
        else txtViewUpdateMessage.text.toString() to btnStartUpdate.text.toString()
    }

    private fun sheetTexts() = (ShadowDialog.getLatestDialog() as BottomSheetDialog).also { assertTrue(it.isShowing) }
        .window!!.decorView.tree().filterIsInstance<TextView>().associateBy { it.text.toString() }

    @Test
    fun noUpdateShowsNothing() {
        store.setUpdateNotAvailable()
        val main = start(note(force = true))
        assertNull(main.banner())
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(store.isConfirmationDialogVisible || store.isImmediateFlowVisible)
    }

    @Test
    fun forcedUpdateOffersOnlyUpdateOrClosingTheApp() {
        store.setUpdateAvailable(7)
        val main = start(note(force = true))
        var texts = sheetTexts()
        assertTrue(texts.keys.containsAll(listOf("A new update version 1.08 available!", "Update", "Close App")))
        // The changes are joined by a newline into one TextView.
        val changes = texts.getValue("Faster sync\nOffline leads").text as Spanned
        assertEquals(2, changes.getSpans(0, changes.length, BulletSpan::class.java).size)
        // A forced update shows only the sheet, with no banner.
        assertNull(main.banner())

        texts.getValue("Update").performClick()
        assertTrue(store.isImmediateFlowVisible)
        // A failed immediate update checks again, which offers the same sheet.
        MainActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(main, 5, ActivityResult.RESULT_IN_APP_UPDATE_FAILED, null)
        idle()
        texts = sheetTexts()
        texts.getValue("Close App").performClick()
        assertTrue(main.isFinishing)
        // Closing from the forced sheet finishes the activity and shows this toast.
        assertEquals("Sorry but you need to update app", lastToast())
    }

    @Test
    fun optionalUpdateShowsTheBannerAndASheetThatCanWait() {
        store.setUpdateAvailable(7)
        val main = start(note(force = false))
        assertEquals(downloadMessage to "Update", main.banner())
        val texts = sheetTexts()
        assertTrue(texts.keys.containsAll(listOf("A new update version 1.08 available!", "Update", "May be later")))
        texts.getValue("Update").performClick()
        // In the optional sheet, Update starts the flexible flow's confirmation instead of the
        // immediate flow, and the activity stays open.
        assertTrue(store.isConfirmationDialogVisible)
        assertFalse(main.isFinishing)
    }

    @Test
    fun withoutANoteTheFlexibleDownloadStartsAndTheBannerFollowsIt() {
        store.setUpdateAvailable(7)
        val main = start(null)
        // Without a note no sheet appears, and the flexible flow asks for confirmation at once.
        assertTrue(store.isConfirmationDialogVisible)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(downloadMessage to "Update", main.banner())

        store.userAcceptsUpdate()
        store.downloadStarts()
        idle()
        // Once the download starts, the button reads Downloading...
        assertEquals(downloadMessage to "Downloading...", main.banner())
        main.binding.btnStartUpdate.performClick()
        store.downloadCompletes()
        idle()
        assertEquals("A new version is available to install, Tap to proceed with installation process" to "Install", main.banner())
        assertFalse(store.isInstallSplashScreenVisible)
        main.binding.btnStartUpdate.performClick()
        // The install click completes the update, which FakeAppUpdateManager shows as its install
        // splash screen.
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
