/*
 * Receiver tied to one expense id. When a broadcast's expense-id extra equals that id, it sets the
 * result code to RESULT_CANCELED. A null intent or any other id leaves the result unchanged.
 */
package com.obvedex.legacy.expenses.notification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationInterceptorBroadcastReceiver(private val expenseId: String) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val broadcastExpenseId = intent?.getStringExtra(EXPENSE_ID_ARG)
        if (expenseId == broadcastExpenseId) {
            resultCode = Activity.RESULT_CANCELED
        }
    }

    companion object {
        const val EXPENSE_ID_ARG = "expense-id"
    }
}
