package com.obvedex.expenses

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The Timber tree planted in every build: warnings and errors go to the system log, and an error
 * that carries a throwable is also recorded as a non-fatal crash report.
 */
class TimberReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: DEFAULT_TAG, message)
        if (priority >= Log.ERROR && t != null) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }

    private companion object {
        const val DEFAULT_TAG = "Expenses"
    }
}
