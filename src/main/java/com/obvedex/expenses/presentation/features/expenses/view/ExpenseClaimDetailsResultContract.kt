package com.obvedex.expenses.presentation.features.expenses.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the details of the expense claim with the given id. True when an action on it finished
 * there, so the caller refreshes.
 */
class ExpenseClaimDetailsResultContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, ExpenseClaimDetailsActivity::class.java)
            .putExtra(ExpenseClaimDetailsActivity.EXTRA_CLAIM_ID, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
