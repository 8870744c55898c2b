/*
 * Drives the screen that edits a single line item of an expense. setup finds the item by id inside
 * the given expense, labels the screen and loads initial data in the background. Each UI event
 * then changes the shared lineItem, which is the same object held in expense.lineItems, and
 * redraws only the part of the view it affects. The close, add-new and delete handlers hand the
 * whole expense back through deliverResult. setup must run before any other handler, because
 * expense and lineItem are lateinit, and the tax, tracking and account handlers do nothing until
 * initial data arrives.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit.lineitem

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerResult
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.model.expense.TrackingCategory
import com.obvedex.legacy.expenses.model.expense.TrackingOption
import com.obvedex.legacy.expenses.model.startup.InitialData
import com.obvedex.legacy.expenses.permission.PermissionsManager
import com.obvedex.legacy.expenses.utils.Constants
import com.obvedex.legacy.expenses.utils.parseColor
import com.obvedex.legacy.expenses.utils.roundToFractions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ExpenseLineItemEditPresenter @Inject constructor(
    private val dataManager: DataManager,
    private val permissionsManager: PermissionsManager,
    private val analyticsTracker: LegacyAnalyticsTracker
) : ExpenseLineItemEditContract.Presenter {

    /**
     * Return values of getAllowedBillableType; onBillableInfoClicked only tests that result for
     * null, so which constant is returned does not change behaviour here.
     */
    companion object {

        private const val BILLABLE_TYPE_CUSTOMER_AND_PROJECT = 1
        private const val BILLABLE_TYPE_PROJECT_ONLY = 2
        private const val BILLABLE_TYPE_CUSTOMER_ONLY = 3

    }

    /**
     * Every view call goes through the safe call operator, so events that arrive while no view is
     * attached still change the model but draw nothing.
     */
    override var view: ExpenseLineItemEditContract.View? = null

    /**
     * Assigned only in setup; calling any handler first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expense: Expense
    private lateinit var lineItem: LineItem

    private var initialData: InitialData? = null
    /**
     * Starts out already disposed, so the first dispose in setup does nothing; later setup calls
     * cancel the previous load before starting a new one, so two loads never both redraw the view.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Reads false until initial data has loaded, and also when the features block or the flag is
     * missing.
     */
    private val isTaxRateRequired: Boolean
        get() = initialData?.appFeatures?.isTaxRateRequired ?: false

    /**
     * indexOfFirst returns -1 for an unknown id, and getOrNull(-1) is null, so the exception
     * fires; expense has already been assigned by then. With three items and the match at index 1,
     * the title reads "2 of 3". Delete is shown only when there are two or more items, so the last
     * item cannot be deleted from here.
     */
    override fun setup(expense: Expense, lineItemId: String) {

        // Get the index and line item
        val lineItemIndex = expense.lineItems.indexOfFirst { it.id == lineItemId }
        this.expense = expense
        this.lineItem = expense.lineItems.getOrNull(lineItemIndex)
                ?: throw IllegalArgumentException("Line item with id '$lineItemId' does not exist")

        // Update the view
        val lineItemCount = expense.lineItems.size
        view?.run {
            showTitle("${lineItemIndex + 1} of $lineItemCount")
            setDeleteVisibility(lineItemCount > 1)
        }

        // Get the initial data
        disposable.dispose()
        // Until this arrives initialData stays null, and every handler guarded on it does nothing.
        // A failed load leaves it null: the view shows what the line item holds, and says so.
        disposable = dataManager.getInitialData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both the success and the failure branch call updateView, so the fields are
                    // filled in either way; after a failure the sections that need initialData
                    // stay blank.
                    initialData = it
                    updateView()
                }, {
                    updateView()
                    view?.showAlert(R.string.generic_error)
                })
    }

    override fun onAccountClicked() {
        // Needs no initial data; the picker just receives the current account id as its selection.
        view?.showAccountPicker(lineItem.accountId)
    }

    /**
     * Does nothing until the data has loaded or when tax is not required. The choices are cut down
     * to the rates allowed for the line's account, and the selection is given as a position within
     * that reduced list.
     */
    override fun onTaxClicked() {
        initialData?.run {
            if (!isTaxRateRequired) return

            val filteredTaxRates = ExpenseAccount.getFilteredTaxRates(getExpenseAccount(lineItem.accountId), taxRates)
            val selectedId = getFilteredTaxPosition(filteredTaxRates, lineItem.taxTypeCode)
            view?.showTaxRatePicker(filteredTaxRates, selectedId)

        }
    }

    /**
     * Uses category slot 0. The selected option is null when the line has no item for this
     * category or when its option id is not found in the category.
     */
    override fun onTrackingCategory1Clicked() {
        initialData?.trackingCategories?.getOrNull(0)?.let { trackingCategory ->
            val selectedOption = lineItem.trackingItems
                    ?.firstOrNull { it.trackingCategoryId == trackingCategory.id }
                    ?.trackingOptionId
                    ?.let { trackingCategory.getTrackingOption(it) }
            view?.showTrackingCategoryPicker(trackingCategory, selectedOption)
        }
    }

    /**
     * The removal is logged even when initial data is missing and nothing is removed; the view is
     * not redrawn here.
     */
    override fun onTrackingCategory1Removed() {
        analyticsTracker.logUserAction("remove_tracking_category", expense.expenseType)
        initialData?.trackingCategories?.getOrNull(0)?.let {
            lineItem.removeTrackingItem(it.id)
        }
    }

    /**
     * Same as the first-category handler, but for category slot 1.
     */
    override fun onTrackingCategory2Clicked() {
        initialData?.trackingCategories?.getOrNull(1)?.let { trackingCategory ->
            val selectedOption = lineItem.trackingItems
                    ?.firstOrNull { it.trackingCategoryId == trackingCategory.id }
                    ?.trackingOptionId
                    ?.let {
                        trackingCategory.getTrackingOption(it)
                    }
            view?.showTrackingCategoryPicker(trackingCategory, selectedOption)
        }
    }

    /**
     * Same as the first-category removal, for slot 1.
     */
    override fun onTrackingCategory2Removed() {
        analyticsTracker.logUserAction("remove_tracking_category", expense.expenseType)
        initialData?.trackingCategories?.getOrNull(1)?.let {
            lineItem.removeTrackingItem(it.id)
        }
    }


    /**
     * Before initial data loads, both features read as disabled, so the permission alert is shown
     * even to users who could edit.
     */
    override fun onBillableInfoClicked() {
        if (getAllowedBillableType() == null) {
            view?.showAlert(R.string.customer_no_edit_permissions)
        } else {
            view?.showBillableInfoPicker()
        }
    }

    /**
     * The event is logged as a project removal whenever a project is set, even if a customer is
     * also set. The view is not redrawn here.
     */
    override fun onBillableInfoRemoved() {
        if (lineItem.project == null) {
            analyticsTracker.logUserAction("remove_customer", expense.expenseType)
        } else {
            analyticsTracker.logUserAction("remove_project", expense.expenseType)
        }
        lineItem.clearBillable()
    }

    /**
     * The whole method is skipped until initial data loads, so even editableTotal is not recorded.
     * At a 15% rate, a tax-inclusive 115 gives a pre-tax total of about 100, while a tax-exclusive
     * 100 gives an inclusive total of 115. An unknown tax code counts as 0%, so both totals equal
     * the amount.
     */
    override fun onAmountChanged(amount: Double?) {
        initialData?.run {
            val taxRatePercent = getTaxRate(lineItem.taxTypeCode)?.rate ?: 0.0
            val taxRateDecimal = taxRatePercent / 100

            // Record the edited amount
            lineItem.editableTotal = amount

            // Calculate the totals accordingly, and update the line item
            if (amount == null) {
                lineItem.totalIncludingTax = null
                lineItem.totalBeforeTax = null
            } else if (lineItem.isTaxIncluded) {
                lineItem.totalIncludingTax = amount
                lineItem.totalBeforeTax = (amount / (1 + taxRateDecimal)).roundToFractions(2)
            } else {
                lineItem.totalIncludingTax = (amount + (amount * taxRateDecimal)).roundToFractions(2)
                lineItem.totalBeforeTax = amount
            }

            // ERROR_CODE_TOTAL is cleared only for a positive amount; null, zero or negative leave
            // any existing error in place.
            if (amount != null && amount > 0) {
                lineItem.validationErrors?.remove(LineItem.ERROR_CODE_TOTAL)
                view?.hideTotalAmountError()
            }
        }
    }

    /**
     * Logged with the throttled call, because this fires on every text change.
     */
    override fun onDescriptionChanged(description: String?) {
        lineItem.description = description
        analyticsTracker.logUserActionThrottled("add_description", expense.expenseType)
    }

    /**
     * Clears both account-related errors and redraws the account. When tax applies, the tax code
     * is then reset to the new account's default.
     */
    override fun onAccountChanged(account: ExpenseAccount) {
        lineItem.accountId = account.accountId
        lineItem.validationErrors?.remove(LineItem.ERROR_CODE_EXPENSE_CATEGORY)
        lineItem.validationErrors?.remove(LineItem.ERROR_CODE_INVALID_EXPENSE_ACCOUNT)

        showAccount()
        analyticsTracker.logUserAction("select_account", expense.expenseType)

        if (isTaxRateRequired) {

            // Use the new account's default tax rate
            val taxTypeCode = account.defaultTaxType
            // ERROR_CODE_TAX_TYPE is cleared only when the account has a default, but the tax code
            // is always replaced, so a null default clears the previous choice.
            if (taxTypeCode != null) {
                lineItem.validationErrors?.remove(LineItem.ERROR_CODE_TAX_TYPE)
            }
            lineItem.taxTypeCode = taxTypeCode
            showTaxRate()
        }
    }

    /**
     * An explicit choice always clears the tax error, unlike the default that onAccountChanged
     * applies.
     */
    override fun onTaxRateChanged(taxRate: TaxRate) {
        lineItem.taxTypeCode = taxRate.type
        lineItem.validationErrors?.remove(LineItem.ERROR_CODE_TAX_TYPE)
        showTaxRate()
        analyticsTracker.logUserAction("select_tax_rate", expense.expenseType)
    }

    /**
     * Redraws both category slots, not just the one that changed.
     */
    override fun onTrackingOptionChanged(trackingCategory: TrackingCategory, option: TrackingOption) {
        lineItem.setTrackingItem(trackingCategory.id, option.id)
        showTrackingCategories()
        analyticsTracker.logUserAction("select_tracking_category", expense.expenseType)
    }

    /**
     * Any other result type leaves the billable assignment as it was, but the section is still
     * redrawn.
     */
    override fun onBillableInfoChanged(billablePickerResult: LegacyBillablePickerResult) {
        if (billablePickerResult is LegacyBillablePickerResult.BillableProject) {
            lineItem.setBillable(billablePickerResult.project)
        } else if (billablePickerResult is LegacyBillablePickerResult.BillableContact) {
            lineItem.setBillable(billablePickerResult.contact)
        }
        showBillableInfo()
    }

    /**
     * Finalizes the edit, then returns the expense with the flag set to true; onCloseClicked does
     * the same with false.
     */
    override fun onAddNewLineItemClicked() {
        lineItem.finalizeEditedLineItem()
        view?.deliverResult(expense, true)
    }

    override fun onDeleteClicked() {
        analyticsTracker.logUserAction("remove_line_item", expense.expenseType)
        // Builds a new list without the current item and stores it back on the expense. Every
        // entry with this id is dropped, and the item is not finalized first.
        expense.lineItems = expense.lineItems.filter { it.id != lineItem.id }
        view?.deliverResult(expense, false)
    }

    override fun onCloseClicked() {
        lineItem.finalizeEditedLineItem()
        view?.deliverResult(expense, false)
    }

    /**
     * Each helper checks view and initialData again, so a section whose data is missing is skipped
     * on its own without stopping the others.
     */
    private fun updateView() {
        view?.run {
            showTotalAmount()
            showDescription(lineItem.description)
            showAccount()
            if (isTaxRateRequired) {
                showTaxRate()
            } else {
                hideTaxRate()
            }
            showTrackingCategories()
            showBillableInfo()
        }
    }

    private fun showTotalAmount() {
        view?.run {
            val amount = lineItem.editableTotal
            showTotalAmount(amount, expense.expenseCurrency?.currencyCode ?: "")

            // When validationErrors is null, the error display is left as it was; code 110 shows
            // the required message.
            lineItem.validationErrors?.run {
                if (contains(110)) {
                    showTotalAmountError(R.string.required)
                } else {
                    hideTotalAmountError()
                }
            }
        }
    }

    private fun showAccount() {
        view?.run {
            initialData?.run {
                // Nothing is shown before initial data loads; an account id not found in the data
                // gives a null title.
                showAccount(getExpenseAccount(lineItem.accountId)?.getDisplayTitle(canApproveOrActivate()))

                lineItem.validationErrors?.run {
                    // Code 114 is checked first, so it wins when both 114 and 113 are present.
                    when {
                        contains(114) -> showAccountError(R.string.expense_account_unavailable)
                        contains(113) -> showAccountError(R.string.required)
                        else -> hideAccountError()
                    }
                }
            }
        }
    }

    private fun showTaxRate() {
        // Returns early when tax is not required, because updateView hides the tax row in that
        // case.
        if (!isTaxRateRequired) return

        view?.run {
            initialData?.run {
                showTaxRate(getTaxRate(lineItem.taxTypeCode)?.name)

                lineItem.validationErrors?.run {
                    if (contains(112)) {
                        showTaxRateError(R.string.required)
                    } else {
                        hideTaxRateError()
                    }
                }
            }
        }
    }

    private fun showTrackingCategories() {
        view?.run {
            initialData?.run {
                // Index 0 and 1 of these lists match the two category slots on screen.
                val showCategoryHandlers = listOf<(String, String?) -> Unit>(
                        { catTitle, optionTitle -> showTrackingCategory1(catTitle, optionTitle) },
                        { catTitle, optionTitle -> showTrackingCategory2(catTitle, optionTitle) }
                )

                val hideCategoryHandlers = listOf<() -> Unit>(
                        { hideTrackingCategory1() },
                        { hideTrackingCategory2() }
                )

                // This is how we show at most 2 categories
                val categories: List<TrackingCategory> = trackingCategories ?: emptyList()
                (0..1).forEach {
                    val trackingCategory = categories.getOrNull(it)

                    if (trackingCategory == null) {
                        hideCategoryHandlers[it].invoke()
                    } else {
                        val selectedOptionId = lineItem.trackingItems
                                ?.find { it.trackingCategoryId == trackingCategory.id }
                                ?.trackingOptionId
                        // The option is looked up among the category's options; if it is not
                        // found, the slot shows the category with a null option name.
                        val selectedOption = selectedOptionId
                                ?.let { trackingCategory.trackingOptions.find { option -> option.id == it } }

                        showCategoryHandlers[it].invoke(trackingCategory.name, selectedOption?.name)
                    }
                }
            }
        }
    }

    private fun showBillableInfo() {
        view?.run {
            // Without view-all permission, the section is hidden whatever is assigned to the line.
            val canViewAll = permissionsManager.expensesBillablePermissions.canViewAll()
            val project = lineItem.project
            val customerContact = lineItem.customerContact
            if (canViewAll) {
                if (project != null) {
                    // A project takes precedence over a customer contact when both are set.
                    showBillableProject(
                            project.contactInitials!!,
                            project.contactName!!,
                            project.name!!,
                            project.contactAvatarColor.parseColor(Constants.AVATAR_BG_DEFAULT),
                            project.contactAvatarTextColor.parseColor(Constants.AVATAR_FG_DEFAULT)
                    )

                    // Logged on each redraw that shows a project, which includes the redraw after
                    // initial data loads.
                    analyticsTracker.logUserAction("assign_project", expense.expenseType)
                } else if (customerContact != null) {

                    showBillableContact(
                            customerContact.initials,
                            customerContact.name,
                            customerContact.avatarColor.parseColor(Constants.AVATAR_BG_DEFAULT),
                            customerContact.avatarTextColor.parseColor(Constants.AVATAR_FG_DEFAULT)
                    )

                    analyticsTracker.logUserAction("assign_customer", expense.expenseType)
                } else {
                    showEmptyBillableInfo()
                }
            } else {
                hideBillableInfo()
            }
        }
    }

    /**
     * Both features require the same pair of permissions, canViewBillable and
     * canAssociateBillable. For example, with projects enabled, billable expenses disabled and
     * both permissions granted, the result is BILLABLE_TYPE_PROJECT_ONLY; without either
     * permission, it is null.
     */
    private fun getAllowedBillableType(): Int? {
        val projectsEnabled = initialData?.appFeatures?.isProjectsEnabled ?: false
        val billableExpensesEnabled = initialData?.appFeatures?.isBillableExpensesEnabled ?: false
        val permissionToEditBillable = permissionsManager.canViewBillable() && permissionsManager.canAssociateBillable()
        val hasProjectsPermissionAndFeature = projectsEnabled && permissionToEditBillable
        val hasBillablePermissionAndFeature = billableExpensesEnabled && permissionToEditBillable

        return when {
            hasProjectsPermissionAndFeature && hasBillablePermissionAndFeature -> BILLABLE_TYPE_CUSTOMER_AND_PROJECT
            hasProjectsPermissionAndFeature -> BILLABLE_TYPE_PROJECT_ONLY
            hasBillablePermissionAndFeature -> BILLABLE_TYPE_CUSTOMER_ONLY
            else -> null
        }
    }

}
