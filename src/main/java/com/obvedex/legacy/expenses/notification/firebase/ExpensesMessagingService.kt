/*
 * Receives Firebase Cloud Messaging callbacks for token refreshes and incoming messages. Data
 * messages are split between Intercom, which handles its own pushes, and an app-wide ordered
 * broadcast that carries the expense id and ends in a NotificationResultReceiver holding the raw
 * data map. The expense id comes from decoding the "expensesNotifications" JSON with the lenient
 * format field. Every message is then checked for payload problems, which are reported through
 * ErrorUtils.
 */
package com.obvedex.legacy.expenses.notification.firebase

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.notification.NotificationResultReceiver
import com.obvedex.legacy.expenses.notification.XeroRegistrationService
import io.intercom.android.sdk.push.IntercomPushClient
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

class ExpensesMessagingService : FirebaseMessagingService() {
    /**
     * Main-thread handler used to move token work off the messaging callback thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val intercomPushClient = IntercomPushClient()

    /**
     * Lenient JSON so that payload fields the entity classes do not declare are skipped instead of
     * failing decoding.
     */
    private val format = Json { ignoreUnknownKeys = true }

    /**
     * Called when the registration token is updated. The token is forwarded to Intercom and,
     * while the app is at least started, registered with the backend.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)

        intercomPushClient.sendTokenToIntercom(application, refreshedToken)

        // Posting to the main looper means the process lifecycle state is read on the main thread
        // rather than the thread delivering the callback.
        handler.post {
            val processLifecycleOwner = ProcessLifecycleOwner.get()
            val processLifecycle = processLifecycleOwner.lifecycle
            if (processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                XeroRegistrationService.start(this, refreshedToken)
            }
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: %s", remoteMessage.from)
        // Messages with an empty data map are neither forwarded nor broadcast; they only reach the
        // validation check below.
        if (remoteMessage.data.isNotEmpty()) {
            if (intercomPushClient.isIntercomPush(remoteMessage.data)) {
                intercomPushClient.handlePush(application, remoteMessage.data)
            } else {
                // The extra is null unless the first expense in the payload is a draft.
                val internalIntent = Intent("EXPENSES.ACTION.NOTIFICATION")
                internalIntent.putExtra(
                    "expense-id",
                    getExpenseIdFromRemoteMessage(remoteMessage)
                )
                // The result receiver runs last, after any receivers of this action, starting from
                // RESULT_OK; those receivers may change the result it gets.
                sendOrderedBroadcast(
                    internalIntent,
                    null,
                    NotificationResultReceiver(remoteMessage.data),
                    null,
                    Activity.RESULT_OK,
                    null,
                    null
                )
            }
        }

        // Runs for every message, Intercom pushes included.
        checkAndLogValidationErrors(remoteMessage)
    }

    /**
     * Gathers each payload problem into one text and logs it once, only if at least one problem
     * was found.
     */
    private fun checkAndLogValidationErrors(remoteMessage: RemoteMessage) {
        val errorMessages = StringBuilder()

        if (remoteMessage.data.isEmpty()) {
            errorMessages.append("Push Notification received doesn't have data payload\n")
        }

        if (remoteMessage.notification != null) {
            errorMessages.append("We received a notification object with body")
            errorMessages.append("\nNotification object should not be present. Send data object only.\n")

            errorMessages.append(remoteMessage.notification!!.body)

            Timber.e("\nNotification object should not be present. Send data object only.\n")
            Timber.e(
                "Message Notification Body:  + " + remoteMessage.notification?.body
            )
        }

        val errorMessage = errorMessages.toString()
        if (!TextUtils.isEmpty(errorMessage)) {
            ErrorUtils.logError(
                "exp_4341",
                errorMessage,
                Exception()
            )
        }
    }

    /**
     * Returns the first expense's id only when its status is "draft" in any letter case, so
     * "DRAFT" matches and "submitted" gives null. A missing key, an empty list or a null status
     * also give null. JSON that cannot be decoded throws from decodeFromString, which is not
     * caught here.
     */
    private fun getExpenseIdFromRemoteMessage(remoteMessage: RemoteMessage): String? {
        val data = remoteMessage.data
        val expensesNotifications = data["expensesNotifications"]

        return expensesNotifications?.let {
            val expenseObject = format.decodeFromString<ExpenseNotificationEntity>(it)
            val firstExpense = expenseObject.expenses.firstOrNull()

            if (firstExpense?.status?.lowercase(Locale.ROOT) == "draft") {
                return firstExpense?.id
            }
            return null
        }
    }
}
