/*
 * Logs at debug level when a remote config fetch-and-activate succeeds, whether or not new values
 * were activated.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source

import com.google.android.gms.tasks.OnSuccessListener

import timber.log.Timber

internal object RemoteConfigSuccessListener : OnSuccessListener<Boolean> {
    override fun onSuccess(isActivated: Boolean) {
        Timber.d("Remote config activated")
    }
}
