/*
 * Builds app identity strings from the app name resource, the installed package's version name and
 * code, and device build fields; both version lookups log and fall back to a default when the
 * package isn't found.
 */
package com.obvedex.legacy.expenses.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.obvedex.legacy.expenses.R
import timber.log.Timber

object AppInfoUtils {
    @JvmStatic
    fun getVersionInfo(context: Context): String {
        return context.resources.getString(R.string.app_name)
                .replace(" ", "_", true) + " " + getVersionName(context) + "(" + getVersionCode(context) + ") Android"
    }

    @JvmStatic
    fun getUserAgentInfo(context: Context): String {
        // Fields are joined with semicolons, so semicolons are stripped from free-text parts such
        // as version name, manufacturer and model to keep the field count fixed.
        return "${context.resources.getString(R.string.app_name)
                .replace(" ", "_", true)}" +
                ";${getVersionName(context).replace(";", "")}" +
                ";${getVersionCode(context)}" +
                ";Android" +
                ";${Build.VERSION.SDK_INT}" +
                ";${Build.MANUFACTURER.replace(";", "")}" +
                ";${Build.MODEL.replace(";", "")}"
    }

    private fun getVersionName(context: Context): String {
        // Falls back to Expenses when the package lookup fails.
        return try {
            context.packageManager!!.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            "Expenses"
        }
    }

    private fun getVersionCode(context: Context): Int {
        return try {
            context.packageManager!!.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            0
        }
    }
}
