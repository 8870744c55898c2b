/*
 * Activity result contract that launches the expenses setup activity with fixed arguments and
 * turns its result code into one of three outcomes for the caller.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class SetupExpensesWithIntroAndSettings : ActivityResultContract<Unit, SetupExpensesWithIntroAndSettings.Result>() {

    enum class Result {
        SETUP_EXPENSES_COMPLETED,
        LOGOUT,
        CANCEL
    }

    /**
     * Input is Unit, so every launch passes the same two boolean arguments, false then true.
     */
    override fun createIntent(context: Context, input: Unit): Intent = SetupExpensesActivity.getIntent(context,false,true)

    // 112 also means setup completed, 111 means the user logged out
    override fun parseResult(resultCode: Int, intent: Intent?): Result = when (resultCode) {
        // Any code not matched here, including RESULT_CANCELED, yields CANCEL.
        Activity.RESULT_OK, 112 -> Result.SETUP_EXPENSES_COMPLETED
        111 -> Result.LOGOUT
        else -> Result.CANCEL
    }


}
