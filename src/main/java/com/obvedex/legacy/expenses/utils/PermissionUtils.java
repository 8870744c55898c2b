/*
 * Static wrappers over the AndroidX permission helpers: one checks a single permission and one
 * asks for several at once.
 */
package com.obvedex.legacy.expenses.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
        //empty constructor
    }

    public static boolean isPermissionGranted(String permission, Context context) {
        // Any result other than PERMISSION_GRANTED, including a denial, yields false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(String[] permissions, int requestCode, Activity activity) {
        // Returns at once; nothing is granted yet.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
