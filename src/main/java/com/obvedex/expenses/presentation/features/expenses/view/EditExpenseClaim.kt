package com.obvedex.expenses.presentation.features.expenses.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the expense editor, which lives outside this module and answers the implicit action
 * below, on the claim with the given id. True when the claim was changed there.
 */
class EditExpenseClaim : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(ACTION_EDIT_EXPENSE_CLAIM).putExtra(EXTRA_EXPENSE_ID, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK

    companion object {
        const val ACTION_EDIT_EXPENSE_CLAIM = "EDIT_EXPENSE_CLAIM"
        const val EXTRA_EXPENSE_ID = "expense_id"
    }
}
