/*
 * Activity result contract that opens the billable picker and turns its reply into a Billable: a
 * project, a contact, or None.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.expenses.domain.models.Billable

class GetBillable : ActivityResultContract<Unit, Billable>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, BillablePickerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Billable {
        // A missing intent, missing extras or any result code other than RESULT_OK all give
        // Billable.None.
        if (intent == null) return Billable.None

        val arguments = intent.extras ?: return Billable.None
        return when {
            // The project key is checked first, so if both keys are present the project is
            // returned.
            resultCode == Activity.RESULT_OK && arguments.containsKey("extra-project") -> {
                // A key that is present but holds null counts as a picker failure and throws
                // instead of returning None.
                val parcelableProject = arguments.getParcelable<BillablePickerResult.ParcelableProject>("extra-project")
                                        ?: error("Picker returned project as NULL")
                Billable.BillableProject(parcelableProject.toProject())
            }

            resultCode == Activity.RESULT_OK && arguments.containsKey("extra-contact") -> {
                val parcelableContact = arguments.getParcelable<BillablePickerResult.ParcelableContact>("extra-contact")
                                        ?: error("Picker returned contact as NULL")
                Billable.BillableCustomer(parcelableContact.toContact())
            }

            else -> Billable.None
        }
    }
}
