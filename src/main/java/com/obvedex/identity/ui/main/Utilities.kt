package com.obvedex.identity.ui.main

import android.content.Context
import android.content.Intent

// Restarts the app from its launcher activity in a fresh task
internal fun Context.launchDefaultActivity() {
    applicationContext.apply {
        // Throws if the package has no launcher activity, since getLaunchIntentForPackage then
        // returns null.
        val i = packageManager
            .getLaunchIntentForPackage(packageName)!!
        startActivity(Intent.makeRestartActivityTask(i.component))
    }
}
