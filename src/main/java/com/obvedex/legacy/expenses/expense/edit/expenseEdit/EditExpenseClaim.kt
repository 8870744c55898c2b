package com.obvedex.legacy.expenses.expense.edit.expenseEdit

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens an existing expense claim by id. Any result other than RESULT_OK, including a cancelled
 * activity, parses as false.
 */
class EditExpenseClaim : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        ExpenseEditActivity.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
