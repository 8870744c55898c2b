/*
 * Hands the stored message data to FcmMessageHandler only while the broadcast's result code is
 * still RESULT_OK, so an earlier receiver that changed the code stops the handling.
 */
package com.obvedex.legacy.expenses.notification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obvedex.legacy.expenses.notification.firebase.FcmMessageHandler

class NotificationResultReceiver(private val data: Map<String, String>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            FcmMessageHandler().handleFirebaseMessage(context, data)
        }
    }
}
