/*
 * Activity result contract that opens AccountPickerActivity with the mileage flag and the current
 * selection, then turns the returned extras back into a ClaimAccount.
 */
package com.obvedex.expenses.presentation.pickers.accountpicker

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.domain.models.ClaimAccountStatus

class GetClaimAccount : ActivityResultContract<GetClaimAccount.GetClaimAccountParams, ClaimAccount?>() {

    override fun createIntent(context: Context, input: GetClaimAccountParams): Intent {
        // Both inputs travel as extras under these keys; a null selection is put as a null string
        // extra.
        return Intent(context, AccountPickerActivity::class.java).apply {
            putExtra("intent-param-is-mileage", input.isMileage)
            putExtra("intent-param-selected-account-id", input.selectedAccountId)
        }
    }

    /**
     * The result code is not read. A null intent, missing extras or any of the three keys absent
     * gives null, and a built account is always marked Active.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ClaimAccount? {
        return intent?.extras?.run {
            if (containsKey("extra-account-id") &&
                containsKey("extra-account-code") &&
                containsKey("extra-account-name")
            ) {
                ClaimAccount(
                    id = getString("extra-account-id")!!,
                    name = getString("extra-account-name")!!,
                    code = getString("extra-account-code")!!,
                    status = ClaimAccountStatus.Active
                )
            } else {
                null
            }
        }
    }

    data class GetClaimAccountParams(val isMileage: Boolean, val selectedAccountId: String?)
}
