/*
 * Turns a push data map into a notification. It reads the two text keys and gives up when both are
 * missing or empty. Otherwise it makes sure the channel exists, then builds and posts the
 * notification with a tap intent that launches the app. A null context is ignored.
 */
package com.obvedex.legacy.expenses.notification.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.obvedex.legacy.expenses.R

/**
 * Shows an expenses push (one the open screen did not take) as a system notification. The
 * payload carries its text as "title" and "body"; tapping opens the app.
 */
class FcmMessageHandler {

    fun handleFirebaseMessage(context: Context?, data: Map<String, String>) {
        context ?: return
        val title = data[KEY_TITLE]
        val body = data[KEY_BODY]
        // Nothing to show without any text.
        if (title.isNullOrEmpty() && body.isNullOrEmpty()) {
            return
        }

        // Registering a channel that already exists leaves it in place, so this can run before
        // every message; from Android O on, a notification needs its channel to exist first.
        createChannel(context)
        // With a body but no title, the app name becomes the title; with a title but no body, the
        // text lines are null.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_status_history_info)
            .setContentTitle(title ?: context.getString(R.string.app_name))
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(openAppIntent(context))
            .build()
        // Each message gets its own notification.
        NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
    }

    private fun openAppIntent(context: Context): PendingIntent? {
        // Null when the package has no launch activity, and then tapping the notification opens
        // nothing.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_expenses),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    companion object {
        private const val CHANNEL_ID = "expenses"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
    }
}
