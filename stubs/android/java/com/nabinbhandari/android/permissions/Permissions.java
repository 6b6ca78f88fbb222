// Stand-in for the Permissions class of the nabinbhandari Android-Permissions library
// (com.nabinbhandari.android:permissions), which no registry serves here. No dialogs: it only
// checks the permissions and tells the handler which ones are missing.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class Permissions {

    private Permissions() {
    }

    /**
     * Calls handler.onGranted() when every permission is granted, otherwise
     * handler.onDenied(context, the denied ones). rationale and options are accepted but unused.
     */
    public static void check(Context context, String[] permissions, String rationale,
                             Options options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }

    /** Dialog texts; kept only so callers can chain them. */
    public static class Options {
        private String rationaleDialogTitle;
        private String settingsDialogTitle;
        private String settingsDialogMessage;

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogMessage(String message) {
            settingsDialogMessage = message;
            return this;
        }
    }
}
