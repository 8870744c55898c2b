/*
 * Activity result contract that launches UserExpensesActivity for one user and reports back
 * whether any of that user's expenses changed. The input's userId and userName become intent
 * extras under the activity's USER_ID and USER_NAME keys, which the activity requires.
 */
package com.obvedex.legacy.expenses.expense.list.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OpenUserExpenses : ActivityResultContract<OpenUserExpenses.UserDetails, Boolean>() {

    override fun createIntent(context: Context, input: UserDetails): Intent {
        return Intent(context, UserExpensesActivity::class.java).apply {
            putExtra(UserExpensesActivity.USER_ID, input.userId)
            putExtra(UserExpensesActivity.USER_NAME, input.userName)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // True only for RESULT_OK; a cancelled or default result gives false.
        return resultCode == Activity.RESULT_OK
    }

    data class UserDetails(
            val userId: String,
            val userName: String)
}
