/*
 * Forces a new FCM registration token by deleting the current instance ID and then requesting a
 * fresh one. The delete call blocks, so it runs inside onHandleIntent on the IntentService worker
 * thread. Success only logs the token length. An IOException from the delete or fetch is reported
 * through ErrorUtils.
 */
package com.obvedex.legacy.expenses.notification.firebase

import android.app.IntentService
import android.content.Intent
import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.obvedex.legacy.expenses.error.ErrorUtils
import java.io.IOException

class FcmForcedRefreshService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent?) {
        try {
            Log.d(LOG_FCM, "Fcm Forced Refresh Service started")
            // Deleting first invalidates the old token, so the following request produces a new
            // one.
            FirebaseInstanceId.getInstance().deleteInstanceId()
            val instanceId = FirebaseInstanceId.getInstance()
            // The listener fires asynchronously after onHandleIntent has returned, so exceptions
            // inside it are not covered by the surrounding IOException handler.
            instanceId.instanceId.addOnSuccessListener { instanceIdResult ->
                try {
                    val token = instanceIdResult.token
                    Log.d(LOG_TOKEN_SUCCESS, "FCM token received, length ${token.length}")
                } catch (e: Exception) {
                    Log.e(LOG_TOKEN_ERROR, e.message!!)
                }
            }
        } catch (e: IOException) {
            ErrorUtils.logError(
                "exp_4331",
                "Failed to refresh FCM registration token",
                e
            )
        }
    }

    companion object {
        private const val LOG_FCM = "on_fcm_service_start"
        private const val LOG_TOKEN_SUCCESS = "on_token_success"
        private const val LOG_TOKEN_ERROR = "on_token_error"
        /**
         * Used as the worker thread name passed to IntentService.
         */
        private val TAG = FcmForcedRefreshService::class.java.simpleName
    }
}
