package com.obvedex.legacy.expenses.startup.subscribe

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Activity launch data contract for SubscribeActivity
 *
 * The result type [Result] maps the result code of SubscribeActivity:
 *  - SUBSCRIBED -> RESULT_OK
 *  - LOGOUT -> the logout result code
 *  - CANCEL -> any other result code
 */
class OpenSubscribePage : ActivityResultContract<Unit, OpenSubscribePage.Result>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, SubscribeActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return when (resultCode) {
            Activity.RESULT_OK -> Result.SUBSCRIBED
            // Logout result code
            111 -> Result.LOGOUT
            else -> Result.CANCEL
        }
    }

    enum class Result {
        SUBSCRIBED,
        LOGOUT,
        CANCEL
    }
}
