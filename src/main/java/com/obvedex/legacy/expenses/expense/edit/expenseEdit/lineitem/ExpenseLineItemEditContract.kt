/*
 * Defines both sides of a line-item edit screen. The Presenter receives user taps, text changes
 * and picker results, and drives the View through show, hide and error calls. Pickers are opened
 * through View methods, and their choices come back through the Presenter's changed and removed
 * callbacks. setup receives the expense and the id of the line item being edited. The View's
 * deliverResult is where the edited expense leaves the screen.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem

import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerResult
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.model.expense.TrackingCategory
import com.obvedex.legacy.expenses.model.expense.TrackingOption

interface ExpenseLineItemEditContract {

    interface View {
        fun showTitle(title: String)
        fun showDescription(description: String?)
        fun showTotalAmount(totalAmount: Double?, currencyCode: String?)
        fun showTaxRate(taxRate: String?)
        fun showAccount(accountName: String?)
        /**
         * Each tracking row shows the category name together with the chosen option name, which
         * may be null when no option has been picked.
         */
        fun showTrackingCategory1(categoryName: String, optionName: String?)
        fun showTrackingCategory2(categoryName: String, optionName: String?)
        fun showBillableContact(initials: String, title: String, avatarColor: Int, avatarTextColor: Int)
        fun showBillableProject(
            initials: String,
            title: String,
            subtitle: String,
            avatarColor: Int,
            avatarTextColor: Int
        )

        fun setDeleteVisibility(isVisible: Boolean)
        /**
         * Error and alert calls take an Android string resource id rather than text.
         */
        fun showTotalAmountError(stringResId: Int)
        fun hideTotalAmountError()
        fun showTaxRateError(stringResId: Int)
        fun hideTaxRateError()
        fun showAccountError(stringResId: Int)
        fun hideAccountError()
        fun hideTrackingCategory1()
        fun hideTrackingCategory2()
        fun hideBillableInfo()
        fun showEmptyBillableInfo()
        fun showAlert(stringResId: Int)
        fun hideTaxRate()

        fun showTaxRatePicker(taxRates: List<TaxRate>, selectedIndex: Int)
        fun showAccountPicker(accountId: String?)
        fun showTrackingCategoryPicker(
            trackingCategory: TrackingCategory,
            trackingOption: TrackingOption?
        )

        fun showBillableInfoPicker()
        /**
         * Hands back the whole Expense, not just the single line item, along with a flag for
         * creating a new line item.
         */
        fun deliverResult(expense: Expense, createNewLineItem: Boolean)
    }

    interface Presenter {
        /**
         * The view is nullable, so it can be attached and detached by assigning this property.
         */
        var view: View?

        fun setup(expense: Expense, lineItemId: String)
        fun onCloseClicked()
        fun onAmountChanged(total: Double?)
        fun onDescriptionChanged(description: String?)

        fun onTaxClicked()
        fun onAccountClicked()
        fun onTrackingCategory1Clicked()
        fun onTrackingCategory2Clicked()
        fun onBillableInfoClicked()
        fun onDeleteClicked()
        fun onAddNewLineItemClicked()

        fun onTaxRateChanged(taxRate: TaxRate)
        fun onAccountChanged(account: ExpenseAccount)
        fun onTrackingOptionChanged(trackingCategory: TrackingCategory, trackingOption: TrackingOption)

        fun onBillableInfoChanged(billablePickerResult: LegacyBillablePickerResult)
        fun onBillableInfoRemoved()

        fun onTrackingCategory1Removed()
        fun onTrackingCategory2Removed()
    }
}
