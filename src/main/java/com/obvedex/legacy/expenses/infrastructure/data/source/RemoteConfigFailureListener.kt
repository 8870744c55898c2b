/*
 * Logs a failed remote config fetch as an error, with the exception attached.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source

import com.google.android.gms.tasks.OnFailureListener

import timber.log.Timber

internal object RemoteConfigFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        Timber.e(it, "Can't fetch remote config")
    }
}
