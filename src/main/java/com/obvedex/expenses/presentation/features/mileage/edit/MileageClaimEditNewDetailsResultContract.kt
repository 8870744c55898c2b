/*
 * Opens the edit details activity with no claim id, so expenseId stays null. It returns true only
 * for RESULT_OK, and cancel or any other code gives false.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class MileageClaimEditNewDetailsResultContract : ActivityResultContract<Unit, Boolean>() {
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, MileageClaimEditDetailsActivity::class.java)
    }
}
