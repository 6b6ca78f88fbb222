/*
 * Runs the main screen: it binds a header whose title comes from the view model, stores verticals,
 * cities and services in preferences when none are cached, offers a logout drop-down menu, and
 * drives Play in-app updates. checkForUpdate registers the install-state listener, asks for update
 * info, and chooses a flexible or immediate flow depending on whether remote config returns a
 * release note and whether that note forces the update. Install-state callbacks then set the
 * banner message and button text. The button's click handler branches on its visible text.
 * onActivityResult handles the outcome of the immediate flow, and onDestroy unregisters the
 * listener.
 */
package com.calmeren.annapurna.framework.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.calmeren.annapurna.BR
import com.calmeren.annapurna.R
import com.calmeren.annapurna.business.data.utils.Status
import com.calmeren.annapurna.databinding.ActivityMainBinding
import com.calmeren.annapurna.framework.firebase.safeStartUpdateFlowForResult
import com.calmeren.annapurna.framework.firebase.remoteconfig.FBRemoteConfig
import com.calmeren.annapurna.framework.firebase.remoteconfig.formatListAsBulletList
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.library.base.BaseActivity
import com.library.dialogutils.showBasicDialog
import com.library.dialogutils.showBottomSheet
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_MainActivity on top of BaseActivity, so the binding and view model types and
 * the layout id are passed through that generated class.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main) {
    /**
     * Filled in by Hilt during super.onCreate, so it is ready by the time checkForUpdate reads the
     * latest release note.
     */
    @Inject
    lateinit var fbRemoteConfig : FBRemoteConfig
    override val viewModel: MainViewModel by viewModels()
    /**
     * Data-binding variable id under which the base class is expected to expose viewModel to the
     * activity_main layout.
     */
    override val bindingVariable: Int = BR.mainViewModel

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        checkForUpdateAndHandleAppUpdate()

        // The title match ignores case, so "Home" or "HOME" hides the back button, and any other
        // title such as "Cart" shows it.
        viewModel.headerTitle.observe(this) {
            binding.header.title.text = it
            binding.header.back.visibility = if (it.equals("home",true)) View.GONE else View.VISIBLE
        }
        // The list is observed only when nothing is cached. On SUCCESS with null data an empty
        // list is saved, which still counts as empty, so the next launch fetches again. ERROR and
        // LOADING are ignored.
        if (viewModel.preferencesUtils.getVerticals().isNullOrEmpty()) {
            viewModel.verticals.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.preferencesUtils.saveVerticals(it.data ?: ArrayList())
                    }

                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }
        }
        val items = ArrayList<PowerMenuItem>()
        items.add(PowerMenuItem("Logout"))
        // powerMenu is lateinit and must be built here before the options button can be tapped,
        // because both the click handler and the item listener dereference it.
        powerMenu = PowerMenu.Builder(this).addItemList(items)
            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setTextGravity(Gravity.CENTER)
            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
            .setSelectedTextColor(Color.WHITE)
            .setMenuColor(Color.WHITE)
            .setSelectedMenuColor(ContextCompat.getColor(this, com.library.base.R.color.blue_600))
            .setOnMenuItemClickListener(onMenuItemClickListener)
            .build()
        binding.header.back.setOnClickListener{
            onBackPressed()
        }
        binding.header.options.setOnClickListener {
            powerMenu.showAsDropDown(it)
        }
        // Same cache-or-fetch rule as verticals, applied to cities.
        if (viewModel.preferencesUtils.getCities().isNullOrEmpty()) {
            viewModel.cities.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.preferencesUtils.saveCities(it.data ?: ArrayList())
                    }

                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }
        }
        // Same cache-or-fetch rule again, for services.
        if (viewModel.preferencesUtils.getServices().isNullOrEmpty()) {
            viewModel.services.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        viewModel.preferencesUtils.saveServices(it.data ?: ArrayList())
                    }

                    Status.ERROR -> {}
                    Status.LOADING -> {}
                }
            }
        }

    }

    private fun checkForUpdateAndHandleAppUpdate() {
        // Runs one update check at start-up. The button then lets the user retry the check or
        // finish a downloaded install.
        checkForUpdate()
        binding.btnStartUpdate.setOnClickListener {
            // The match is on exact text, so other labels such as "Downloading..." fall through
            // and the tap does nothing.
            val buttonText = (it as TextView).text.toString()
            when (buttonText) {
                "Update" -> {
                    checkForUpdate()
                }

                "Install" -> {
                    // Completes a flexible update that has finished downloading. This is reached
                    // only after the listener has relabelled the button "Install".
                    appUpdateManager.completeUpdate()
                }
            }
        }
    }

    private val updateAndInstall = "A new version is available to install, Tap to proceed with installation process"
    private val updateAvailable = "A new version is available to download, Tap to download the update!"
    private fun checkForUpdate(){
        // The listener is registered before the info request, so state changes from a flow started
        // below are not missed.
        appUpdateManager.registerListener(installStateUpdatedListener)
        appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                // The result is assumed non-null when the task succeeds. Any availability other
                // than UPDATE_AVAILABLE just logs.
                if (appUpdateInfo!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val releaseNote = fbRemoteConfig.getLatestReleaseNote()
                    Log.i("TAG", "checkForUpdate: $releaseNote")
                    // Without a release note, the flexible flow starts at once with no sheet. The
                    // banner says "install" only if the download has already finished.
                    if (releaseNote == null) {
                        viewModel.setAppUpdateMessage(
                            if(appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) updateAvailable else updateAndInstall
                        )
                        // The trailing lambda receives the failure. In this no-note path a failure
                        // also closes every activity in the task.
                        appUpdateManager.safeStartUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.FLEXIBLE, this,
                            REQUEST_APP_UPDATE){
                            it.printStackTrace()
                            Toast.makeText(this,"Something went wrong while updating: reason:${it.message}", Toast.LENGTH_SHORT).show()
                            finishAffinity()
                        }
                    } else {
                        // A forced update shows a sheet whose "Update" action starts the IMMEDIATE
                        // flow with request code 5, which onActivityResult handles. "Close App"
                        // exits through finishAffinity.
                        if (releaseNote.isForceUpdate) {
                            showBottomSheet(
                                "A new update version ${releaseNote.versionName} available!",
                                formatListAsBulletList(releaseNote.changes),
                                false, false, "Update", {
                                    appUpdateManager.safeStartUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.IMMEDIATE, this,
                                        REQUEST_APP_UPDATE_IMMEDIATE){
                                        it.printStackTrace()
                                        Toast.makeText(this,"Something went wrong while updating: reason:${it.message}", Toast.LENGTH_SHORT).show()
                                        finishAffinity()
                                    }
                                }, "Close App", {
                                    Toast.makeText(this.applicationContext, "Sorry but you need to update app", Toast.LENGTH_LONG).show()
                                    finishAffinity()
                                })
                        } else {
                            // For an optional update, the banner is updated and the sheet offers
                            // the flexible flow with code 1. Here a failure only shows a toast,
                            // and "May be later" has no action.
                            viewModel.setAppUpdateMessage(
                                if(appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) updateAvailable else updateAndInstall
                            )
                            showBottomSheet(
                                "A new update version ${releaseNote.versionName} available!",
                                formatListAsBulletList(releaseNote.changes),
                                false, false, "Update", {
                                    appUpdateManager.safeStartUpdateFlowForResult(appUpdateInfo,
                                        AppUpdateType.FLEXIBLE, this,
                                        REQUEST_APP_UPDATE){
                                        it.printStackTrace()
                                        Toast.makeText(this,"Something went wrong while updating: reason:${it.message}", Toast.LENGTH_SHORT).show()
                                    }                                }, "May be later")
                        }
                    }
                } else {
                    Log.i("TAG", "checkForUpdate: no update available")
                }
            }
        }
    }
    /**
     * onActivityResult acts only on the immediate code, 5. Code 1 passes through without handling.
     */
    private val REQUEST_APP_UPDATE = 1
    private val REQUEST_APP_UPDATE_IMMEDIATE = 5
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes only reach the super call.
        if (requestCode == REQUEST_APP_UPDATE_IMMEDIATE) {
            Log.i("TAG", "onActivityResult: $resultCode")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // User accepted the mandatory update
                    Toast.makeText(this.applicationContext, "App download starts...", Toast.LENGTH_LONG).show()
                }

                // Declining a forced update closes the whole task, so the app cannot be used
                // without it.
                Activity.RESULT_CANCELED -> {
                    // User declined the mandatory update, the app can't be used
                    Toast.makeText(this.applicationContext, "Sorry you can't use the app unless you update it.", Toast.LENGTH_LONG).show()
                    finishAffinity()
                }

                // A failed immediate update re-runs the full check, which re-reads the release
                // note and shows the sheet again.
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    // Update failed, try again
                    Toast.makeText(this.applicationContext, "App download failed, we're trying again for you", Toast.LENGTH_LONG).show()
                    checkForUpdate()
                }
            }
        }
    }


    /**
     * Created on first use in checkForUpdate. The single shared instance is what completeUpdate
     * and unregisterListener act on, so they reach the same manager the flows started on.
     */
    internal val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Built when the activity is constructed, but it touches viewModel and the toasts only when a
     * callback arrives, after onCreate.
     */
    private val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Update downloaded, let the user install it. The message is set first because
                // setAppUpdateMessage resets the button text to "Update".
                viewModel.setAppUpdateMessage(updateAndInstall)
                viewModel.setAppUpdateButtonText("Install")
            }

            InstallStatus.INSTALLED -> {
                Toast.makeText(this, "Successfully updated!", Toast.LENGTH_SHORT).show()
            }

            InstallStatus.FAILED -> {
                // Update process failed, let the user retry
                viewModel.setAppUpdateButtonText("Update")
                Toast.makeText(this, "Update process failed! reason:${installState.installErrorCode()}", Toast.LENGTH_SHORT).show()
            }

            InstallStatus.CANCELED -> {
                // User cancelled the update, let the user retry
                viewModel.setAppUpdateButtonText("Update")
                Toast.makeText(this, "User cancelled update app process", Toast.LENGTH_SHORT).show()
            }

            InstallStatus.DOWNLOADING -> {
                // Fires on every progress report. With this label the button's click handler
                // ignores taps until the download finishes.
                viewModel.setAppUpdateButtonText("Downloading...")
                Log.i("TAG", ": downloading update:${installState.bytesDownloaded()}")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener so the shared manager stops calling back into a destroyed
        // activity.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    lateinit var powerMenu: PowerMenu

    /**
     * Handles clicks on the logout menu.
     */
    private val onMenuItemClickListener: OnMenuItemClickListener<PowerMenuItem> =
        object : OnMenuItemClickListener<PowerMenuItem> {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(position: Int, item: PowerMenuItem) {
                Log.i("TAGX", position.toString())
                // The selection is recorded before the menu is dismissed, so the highlight stays
                // in step with the last choice.
                powerMenu.setSelectedPosition(position)
                powerMenu.dismiss()
                when (position) {
                    // The menu holds one item, so position 0 is the only case.
                    0 -> { //Logout
                        this@MainActivity.showBasicDialog(
                            "Logout",
                            "Do you really want to logout from app?",
                            "Yes",
                            {
                                // Only the preference-level logout runs here. This activity is
                                // neither finished nor navigated away from in the shown code.
                                viewModel.preferencesUtils.logout()
                            },
                            "No",
                            {}
                        ).show()
                    }
                }
            }
        }
}
