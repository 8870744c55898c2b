/*
 * Opens the billable picker screen and turns what it returns into a LegacyBillablePickerResult.
 * createIntent needs no input. parseResult reads the returned extras only when the result is
 * RESULT_OK, checks for a project before a contact, and gives Nothing in every other case.
 */
package com.obvedex.legacy.expenses.expense.billable

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity.Companion.EXTRA_CONTACT
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity.Companion.EXTRA_PROJECT
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.expense.Project

class GetBillable : ActivityResultContract<Unit, LegacyBillablePickerResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, LegacyBillablePickerActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LegacyBillablePickerResult {
        // A missing intent or an intent with no extras, as when the picker finishes without
        // setting a result, gives Nothing.
        val extras = intent?.extras ?: return LegacyBillablePickerResult.Nothing

        return when {
            resultCode == Activity.RESULT_OK && extras.containsKey(EXTRA_PROJECT) -> {
                // If the key is present but holds null, error throws IllegalStateException. Only a
                // missing key falls through to the next branch.
                val project = extras.getParcelable<Project>(EXTRA_PROJECT)
                    ?: error("Picker returned project as NULL")
                LegacyBillablePickerResult.BillableProject(project)
            }

            resultCode == Activity.RESULT_OK && extras.containsKey(EXTRA_CONTACT) -> {
                val contact = extras.getParcelable<Contact>(EXTRA_CONTACT)
                    ?: error("Picker returned contact as NULL")
                LegacyBillablePickerResult.BillableContact(contact)
            }

            else -> LegacyBillablePickerResult.Nothing
        }
    }
}
