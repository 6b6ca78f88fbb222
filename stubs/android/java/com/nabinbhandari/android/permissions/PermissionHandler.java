// Stand-in for the PermissionHandler class of the nabinbhandari Android-Permissions library
// (com.nabinbhandari.android:permissions), which no registry serves here.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** Called when every requested permission is granted. */
    public abstract void onGranted();

    /** Called with the permissions that are not granted. Does nothing unless overridden. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
