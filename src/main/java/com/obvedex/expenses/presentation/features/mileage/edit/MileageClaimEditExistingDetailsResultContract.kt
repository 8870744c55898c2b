package com.obvedex.expenses.presentation.features.mileage.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the editor on the mileage claim with the given id. True when it was saved, submitted,
 * approved or deleted there.
 */
class MileageClaimEditExistingDetailsResultContract : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, MileageClaimEditDetailsActivity::class.java)
            .putExtra(MileageClaimEditDetailsActivity.EXTRA_CLAIM_ID, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
