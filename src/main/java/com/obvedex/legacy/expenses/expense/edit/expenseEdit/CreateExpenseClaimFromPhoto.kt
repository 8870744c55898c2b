package com.obvedex.legacy.expenses.expense.edit.expenseEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.legacy.expenses.expense.edit.BaseEditActivity

/**
 * Starts a new expense claim with the given photo or document uri as its receipt. Any result
 * other than RESULT_OK, including a cancelled activity, parses as false.
 */
class CreateExpenseClaimFromPhoto : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, ExpenseEditActivity::class.java)
            .putExtra(BaseEditActivity.ARG_FILE_URI, Uri.parse(input))

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
