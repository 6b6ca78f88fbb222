/*
 * Wraps the in-app update launch so that an Exception thrown while starting the update flow goes
 * to errorCallback instead of the caller. One overload starts from an Activity. The other passes
 * the fragment's startIntentSenderForResult as the starter.
 */
package com.calmeren.annapurna.framework.firebase

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

inline fun AppUpdateManager.safeStartUpdateFlowForResult(
    appUpdateInfo: AppUpdateInfo,
    appUpdateType: Int,
    activity: Activity,
    requestCode: Int,
    errorCallback: (Exception) -> Unit
) {
    try {
        startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, requestCode)
    } catch (e: Exception) {
        // The exception is not rethrown, so errorCallback is the caller's only sign that the
        // launch failed.
        errorCallback(e)
    }
}

inline fun AppUpdateManager.safeStartUpdateFlowForResult(
    appUpdateInfo: AppUpdateInfo,
    appUpdateType: Int,
    fragment: Fragment,
    requestCode: Int,
    errorCallback: (Exception) -> Unit
) {
    try {
        startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
            fragment::startIntentSenderForResult,
            requestCode
        )
    } catch (e: Exception) {
        errorCallback(e)
    }
}
