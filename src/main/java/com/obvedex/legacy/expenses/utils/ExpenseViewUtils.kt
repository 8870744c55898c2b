/*
 * Turns Expense data into display strings for list rows: a title, a subtitle with date and status,
 * a distance label with unit, and a label for each ExpensesGroupType. All text comes from the
 * Resources passed in. The title and subtitle both treat the TRANSCRIBING_DRAFT and
 * TRANSCRIBING_SUBMITTED statuses as still processing, so those expenses show a processing title
 * and a creation date instead of purchase details. The object keeps no state.
 */
package com.obvedex.legacy.expenses.utils

import android.content.res.Resources
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType.*
import com.obvedex.legacy.expenses.model.formatters.DistanceDrivenNumberFormatter

object ExpenseViewUtils {
    /**
     * Takes the first case that matches, in this order: a processing status, then a non-empty
     * description, then the incomplete label when the vendor or its name is null or empty, and
     * otherwise the vendor name. For example, an expense with an empty description and vendor name
     * "Cafe" gets "Cafe".
     */
    fun getExpenseTitle(expense: Expense, resources: Resources): String {
        return when {
            expense.status.equals("TRANSCRIBING_DRAFT") || expense.status.equals("TRANSCRIBING_SUBMITTED") -> {
                resources.getString(R.string.expense_list_item_title_processing)
            }

            expense.description.isNotEmpty() -> expense.description
            expense.vendor?.name.isNullOrEmpty() -> resources.getString(R.string.expense_list_item_title_incomplete)
            else -> expense.vendor?.name ?: ""
        }
    }

    /**
     * While transcribing, shows the creation date, or an empty string when that date is missing.
     * Otherwise, if there is a purchase date, fills the distance or spent template with the date
     * and the status text. Without a purchase date, it shows only the status text.
     */
    fun getExpenseSubTitle(expense: Expense, resources: Resources): String {
        return when {
            "TRANSCRIBING_DRAFT" == expense.status || "TRANSCRIBING_SUBMITTED" == expense.status ->
                if (expense.createdDate != null) {
                    resources.getString(
                        R.string.created_expense,
                        DateFormatter.getTodayOrLocalizedDateString(resources, expense.createdDate),
                    )
                } else {
                    ""
                }

            expense.purchaseDateCal != null ->
                resources.getString(
                    if (expense.isDistance) {
                        R.string.distance_expense
                    } else {
                        R.string.spent_expense
                    },
                    DateFormatter.getTodayOrLocalizedDateString(resources, expense.purchaseDateCal),
                    resources.getString(expense.statusResId),
                )

            expense.purchaseDateCal == null -> resources.getString(expense.statusResId)
            else -> ""
        }
    }

    fun getDistanceTitle(
        expense: Expense,
        distanceUnit: DistanceUnit,
        resources: Resources,
    ): String {
        // A missing distance or distanceDriven is formatted as 0, so absent data still produces a
        // label.
        val distanceDriven = DistanceDrivenNumberFormatter.formatNumber((expense.distance?.distanceDriven ?: 0).toDouble())
        // The expense's own unit wins, and the distanceUnit argument is used only when the expense
        // has no distance or no unit.
        val abbreviatedResId = expense.distance?.unit?.abbreviatedResId ?: distanceUnit.abbreviatedResId
        val unitAbbreviation = resources.getString(abbreviatedResId)
        return resources.getString(R.string.two_strings_with_space, distanceDriven, unitAbbreviation)
    }

    fun getStringByGroupType(groupType: ExpensesGroupType, resources: Resources): String =
        when (groupType) {
            ALL -> resources.getString(R.string.all)
            PENDING_APPROVAL -> resources.getString(R.string.pending_approval)
            APPROVED -> resources.getString(R.string.approved)
            TO_PAY -> resources.getString(R.string.to_pay)
            PAID -> resources.getString(R.string.done)
            AWAITING_PAYMENT -> resources.getString(R.string.awaiting_payment)
            PARTIALLY_PAID -> resources.getString(R.string.partially_paid)
            DECLINED -> resources.getString(R.string.declined)
            RETURNED_TO_SUBMITTER -> resources.getString(R.string.returned_to_submitter)
            ERRORS_WHILE_APPROVING -> resources.getString(R.string.errors_while_approving)
            TO_REVIEW -> resources.getString(R.string.to_review)
            IN_REVIEW -> resources.getString(R.string.in_review)
            PROCESSING -> resources.getString(R.string.processing)
            ERROR -> resources.getString(R.string.error)
            NEEDS_ATTENTION -> resources.getString(R.string.needs_attention)
            SUBMITTED -> resources.getString(R.string.submitted)
            DRAFT -> resources.getString(R.string.draft)
            // DRAFTS and INCOMPLETE share the drafts label. The when is an expression with no
            // else, so any new constant must be mapped here for the code to compile.
            DRAFTS, INCOMPLETE -> resources.getString(R.string.drafts)
            NONE -> resources.getString(R.string.none)
        }
}
