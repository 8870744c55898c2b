/*
 * Defines an activity-result contract that opens GroupExpensesActivity with the user id, group id
 * and group name as string extras. It reports true only when that activity finishes with
 * RESULT_OK.
 */
package com.obvedex.legacy.expenses.expense.list.group

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class OpenGroupExpenses : ActivityResultContract<OpenGroupExpenses.GroupDetails, Boolean>() {

    override fun createIntent(context: Context, input: GroupDetails): Intent {
        return Intent(context, GroupExpensesActivity::class.java).apply {
            putExtra("user-id", input.userId)
            putExtra("group-id", input.groupId)
            putExtra("group-name", input.groupName)
        }
    }

    /**
     * Any other result code, including a cancel, maps to false, and the returned intent is
     * ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    data class GroupDetails(
        val userId: String,
        val groupId: String,
        val groupName: String,
    )
}
