/*
 * Drives the expense edit screen: it keeps the inherited mEditableExpense and mInitialData in step
 * with user input and pushes the resulting state into an EditContract.ExpenseView. Screen events
 * such as a currency, date, tax, contact, bank account or line item change first update the
 * expense. They then re-render the affected fields, and most of them rebuild the summary through
 * updateExpenseSummaryDataAndView. Currency and purchase-date changes outside the organisation
 * currency fetch an exchange rate on an IO thread and apply it on the main thread. Bank account
 * and reimbursable display rules all run through refreshBankAccountAndReimbursableFields.
 * Validation results and server problems are mapped to field errors and to the main error banner.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit

import android.net.Uri
import android.text.InputFilter

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.error.ErrorUtils
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerResult
import com.obvedex.legacy.expenses.expense.edit.BaseEditPresenter
import com.obvedex.legacy.expenses.expense.edit.EditContract
import com.obvedex.legacy.expenses.model.ValidationResult
import com.obvedex.legacy.expenses.model.error.ExpenseServiceProblem
import com.obvedex.legacy.expenses.model.expense.BankAccountStatus
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.model.expense.Vendor
import com.obvedex.legacy.expenses.model.expense.currency.Currency
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyConversionResponse
import com.obvedex.legacy.expenses.model.expense.viewmodel.ExpenseCalculationsViewModel
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.utils.AccountUtils
import com.obvedex.legacy.expenses.utils.DateFormatter
import com.obvedex.legacy.expenses.utils.DecimalFilter
import com.obvedex.legacy.expenses.utils.MainErrorType
import com.obvedex.utils.time.DateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs

class ExpenseEditPresenter @Inject constructor() : BaseEditPresenter(), EditContract.ExpensePresenter {

    /**
     * Itemized mode flag. Once the expense holds two or more line items it stays true, even after
     * deletions bring the count back to one, until onItemizeSwitch toggles it off.
     */
    private var multipleLineItemMode: Boolean = false

    /**
     * The inherited mView cast to the expense-specific view. A non-null mView of another type
     * makes the cast throw ClassCastException; a null mView yields null, so every call through it
     * is skipped.
     */
    private val expenseView: EditContract.ExpenseView?
        get() = mView as EditContract.ExpenseView?

    private fun isTaxInclusive(): Boolean {
        // The first line item decides tax inclusion for the whole expense. With no line items the
        // answer is true.
        return mEditableExpense.lineItems.firstOrNull()?.isTaxIncluded ?: true
    }

    /**
     * Sums each line item's total with tax, using the percentage of its tax type or 0.0 when the
     * type or initial data is missing. The absolute value of the sum is returned, so items of 10.0
     * and -30.0 give 20.0. This amount is sent when converting currency.
     */
    private val totalWithTax: Double
        get() {
            var totalTax = 0.0
            for (lineItem in mEditableExpense.lineItems) {
                // A null taxTypeCode or missing initial data falls back to a 0.0 rate instead of
                // failing.
                val taxRate = mInitialData?.getTaxRatePercent(lineItem.taxTypeCode) ?: 0.0
                totalTax += lineItem.calculateTotalWithTax(isTaxRateRequired, isTaxInclusive(), taxRate)
            }

            return abs(totalTax)
        }

    /**
     * The base presenter runs first, so the expense and initial data it prepares exist before the
     * account preset and the first summary render.
     */
    override fun onCreate(expenseView: EditContract.View, expenseId: String?, fileUri: Uri?) {
        super.onCreate(expenseView, expenseId, fileUri)

        preSetExpenseAccount()
        updateExpenseSummaryDataAndView()
    }

    override fun onStart(expenseView: EditContract.View) {
        super.onStart(expenseView)

        // Recomputed on every start because the line item count may have changed while the screen
        // was stopped.
        updateMultilineMode()
    }

    override fun setupInputFilters() {
        // Limits the total field to the integer and decimal digit counts defined on Expense.
        val filter1 = DecimalFilter(Expense.TOTAL_MAX_INTEGER_DIGITS, Expense.TOTAL_MAX_DECIMAL_DIGITS)
        val filterArray1 = arrayOf<InputFilter>(filter1)

        mView?.setExpenseTotalValueFilter(filterArray1)
    }

    /**
     * After the base handling loads the response into mEditableExpense, this shows the currency
     * and renders the line items. It then flags an unavailable vendor and picks which bank account
     * banner applies. Finally it refreshes the bank account and reimbursable fields and the
     * itemize menu.
     */
    override fun handleExpenseResponse(expense: Expense?) {
        super.handleExpenseResponse(expense)

        mEditableExpense.expenseCurrency?.currencyCode?.let {
            expenseView?.showCurrencyText(it)
        }

        setLineItems(expense)

        mEditableExpense.vendor?.let {
            if (!it.isAvailable) {
                expenseView?.setMainErrorType(MainErrorType.GENERIC)
                expenseView?.setMainErrorVisibility(true)
                expenseView?.setContactFieldErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
            }
        }

        if (hasBankAccountError()) {
            // Null or empty account id lists both count as a user with no bank accounts.
            val userHasNoBankAccounts = mEditableExpense.user?.bankAccountIds.isNullOrEmpty()

            // Branches are checked in order. When hasBankAccountError is true but the no-account
            // case does not hold, the chosen account itself is unavailable, so the second branch
            // shows BANK_ACCOUNT_NOT_AVAILABLE. The else branch is reached only when nothing is
            // selected and the user has no accounts.
            when {
                !isBankAccountAvailable() && userHasNoBankAccounts -> expenseView?.setMainErrorType(MainErrorType.USER_WITHOUT_BANK_ACCOUNTS)
                !isNoBankAccountSelectedAndNoBankAccountAvailable() -> expenseView?.setMainErrorType(MainErrorType.BANK_ACCOUNT_NOT_AVAILABLE)
                else -> expenseView?.setMainErrorType(MainErrorType.USER_WITHOUT_BANK_ACCOUNTS)
            }

            expenseView?.setMainErrorVisibility(true)
        }

        refreshBankAccountAndReimbursableFields()
        updateMultilineMode()
    }

    /**
     * No selected account returns true. An inactive account returns false. For an active account,
     * a user with no id list returns true; otherwise the result is whether the user's list
     * contains the account id, and a null id gives false.
     */
    private fun isBankAccountAvailable(): Boolean {
        return mEditableExpense.organisationBankAccount?.let {
            if (it.bankAccountStatus == BankAccountStatus.ACTIVE) {
                val bankAccountIds = mEditableExpense.user?.bankAccountIds ?: return@let true

                mEditableExpense.organisationBankAccount?.id?.let {
                    bankAccountIds.contains(it)
                } ?: false

            } else false
        } ?: true
    }

    /**
     * True only for a non-reimbursable expense with no selected account whose user has a null or
     * empty account list.
     */
    private fun isNoBankAccountSelectedAndNoBankAccountAvailable(): Boolean {
        val isNoBankAccountSelected = !mEditableExpense.isReimbursable && mEditableExpense.organisationBankAccount == null
        val isNoBankAccountsAvailableForUser = mEditableExpense.user?.bankAccountIds.isNullOrEmpty()

        return isNoBankAccountSelected && isNoBankAccountsAvailableForUser
    }

    private fun hasBankAccountError(): Boolean {
        // Either rule alone is enough to report an error. The same predicate decides whether
        // selecting an account or turning on reimbursement hides the main banner.
        return !isBankAccountAvailable() || isNoBankAccountSelectedAndNoBankAccountAvailable()
    }

    /**
     * The generic banner is always shown. Each known problem reason also marks its field as not
     * available, contact or bank account, and unknown reasons add no field error. Duplicate
     * reasons only repeat the same view call.
     */
    override fun handleServerValidationError(problems: List<ExpenseServiceProblem>, requestType: RequestType) {
        expenseView?.setMainErrorType(MainErrorType.GENERIC)
        expenseView?.setMainErrorVisibility(true)

        for (problem in problems) {
            when (problem.reason) {
                "VendorMustHaveEitherContactNameOrContactId",
                "VendorContactIdIsNotAllowed",
                "VendorContactMustNotBeArchived",
                "VendorContactIdMustRelateToExistingContact",
                "VendorCannotHaveBothContactNameAndContactId" -> expenseView
                        ?.setContactFieldErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)

                "OrganisationBankAccountMustNotBeArchived",
                "OrganisationBankAccountMustExist",
                "OrganisationBankAccountMustBeAllocatedToPurchasingUser" -> expenseView
                        ?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
            }
        }
    }

    /**
     * Looks the id up in the initial data's organisation bank accounts. A null account list and an
     * unknown id both throw NullPointerException, and neither caller shown catches it.
     */
    @Throws(NullPointerException::class)
    private fun getBankAccountDetailsById(bankAccountId: String): OrganisationBankAccount {
        val bankAccounts = mInitialData?.organisationBankAccounts
                ?: throw NullPointerException("No bank accounts")

        return bankAccounts.firstOrNull { it.id == bankAccountId }
                ?: throw NullPointerException("Could not find bank account")
    }

    /**
     * Works only while a view is attached. With the non-reimbursable feature off, the expense is
     * forced to reimbursable and both bank fields are hidden. With it on, one of the handle*
     * methods picks the field states. The contact field is then made editable only for
     * reimbursable expenses and shows the vendor name.
     */
    private fun refreshBankAccountAndReimbursableFields() {
        expenseView?.also { view ->
            if (mInitialData?.appFeatures?.isNonReimbursableExpensesEnabled == true) {
                // Mirrors isBankAccountAvailable with inverted results, except that a null
                // selection counts as valid here. So an active account with a null user id list
                // gives false, and an inactive account or one missing from the user's list gives
                // true.
                val isInvalidBankAccountSelected = mEditableExpense.organisationBankAccount?.let {
                    if (it.bankAccountStatus == BankAccountStatus.ACTIVE) {
                        val bankAccountIds = mEditableExpense.user?.bankAccountIds ?: return@let false

                        mEditableExpense.organisationBankAccount?.id?.let {
                            !bankAccountIds.contains(it)
                        } ?: true

                    } else true
                } ?: false

                val isNoBankAccountsAvailableForUser = mEditableExpense.user?.bankAccountIds.isNullOrEmpty()

                // Order matters: new and reimbursable expenses always take the normal path before
                // any draft case is considered. Example: an existing non-reimbursable expense
                // whose inactive account is the user's only account matches neither of the first
                // two cases and lands on the third.
                when {
                    mEditableExpense.isNew || mEditableExpense.isReimbursable -> handleNormallyNonReimbursableField()
                    isInvalidBankAccountSelected && isNoBankAccountsAvailableForUser -> handleNreDraftWithInactiveBankAccount()
                    isInvalidBankAccountSelected && mEditableExpense.user?.bankAccountIds?.size == 1 -> handleNreDraftWithInactiveBankAccountAndOnlyOneAvailableBankAccount()
                    isNoBankAccountsAvailableForUser && mEditableExpense.organisationBankAccount == null -> handleNreDraftWithoutBankAccount()
                    else -> handleNormallyNonReimbursableField()
                }

            } else {
                mEditableExpense.isReimbursable = true
                view.setBankAccountFieldVisibility(false)
                view.setReimbursableFieldVisibility(false)
                view.setContactFieldEditable(true)
            }

            // This runs after every branch. In the feature-off branch isReimbursable was just set
            // true, so the contact field stays editable.
            view.setContactFieldEditable(mEditableExpense.isReimbursable)
            view.setContactTextFieldValue(mEditableExpense.vendor?.name)
        }
    }

    /**
     * The user has exactly one account, so the field stays clickable for switching to it while the
     * stored account is flagged not available.
     */
    private fun handleNreDraftWithInactiveBankAccountAndOnlyOneAvailableBankAccount() {
        expenseView?.setBankAccountFieldClickable(true)
        expenseView?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
        expenseView?.setBankAccountFieldVisibility(true)
        expenseView?.setBankAccountFieldValue(mEditableExpense.organisationBankAccount?.name ?: "")
        expenseView?.setReimbursableFieldVisibility(true)
        expenseView?.setIsReimbursable(mEditableExpense.isReimbursable)
    }

    /**
     * The user has no accounts to switch to, so the field is locked and keeps showing the
     * unavailable account's name with an error.
     */
    private fun handleNreDraftWithInactiveBankAccount() {
        expenseView?.setBankAccountFieldClickable(false)
        expenseView?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
        expenseView?.setBankAccountFieldVisibility(true)
        expenseView?.setBankAccountFieldValue(mEditableExpense.organisationBankAccount?.name ?: "")
        expenseView?.setReimbursableFieldVisibility(true)
        expenseView?.setIsReimbursable(mEditableExpense.isReimbursable)
    }

    /**
     * No account is selected and the user has none, so the field is shown empty, locked and
     * without an error.
     */
    private fun handleNreDraftWithoutBankAccount() {
        expenseView?.setBankAccountFieldClickable(false)
        expenseView?.setBankAccountErrorVisibility(false, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
        expenseView?.setBankAccountFieldVisibility(true)
        expenseView?.setBankAccountFieldValue("")
        expenseView?.setReimbursableFieldVisibility(true)
        expenseView?.setIsReimbursable(mEditableExpense.isReimbursable)
    }

    private fun handleNormallyNonReimbursableField() {
        // With no errors the main and bank errors are hidden. ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE shows only the field error.
        // Other errors leave the display as it is.
        val errors = mEditableExpense.validateForSubmit(mInitialData).errors

        // Runs a full submit validation on every refresh to decide whether earlier bank errors can
        // be cleared.
        if (errors.isEmpty()) {
            expenseView?.setMainErrorVisibility(false)
            expenseView?.setBankAccountErrorVisibility(false, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
        } else if (errors.contains(Expense.ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE)) {
            // The selected bank account is not available
            expenseView?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
        }

        // Only users with at least one bank account can choose non-reimbursable. Otherwise both
        // fields are hidden and the expense is forced back to reimbursable.
        if (mEditableExpense.user?.bankAccountIds?.isNotEmpty() == true) {
            val bankAccountIds = mEditableExpense.user?.bankAccountIds
            if (bankAccountIds != null && bankAccountIds.size == 1) {
                // A user with exactly one account has it selected automatically. If that id is
                // missing from the initial data, getBankAccountDetailsById throws.
                mEditableExpense.organisationBankAccount = getBankAccountDetailsById(bankAccountIds[0])
            }

            expenseView?.setBankAccountFieldValue(mEditableExpense.organisationBankAccount?.name ?: "")

            // Approved or approved-faulted expenses cannot change reimbursement or account, and
            // the account picker is clickable only when there are two or more accounts.
            val isImmutableReimbursableExpense = mEditableExpense.isApprovedFaulted || mEditableExpense.isApproved
            expenseView?.setReimbursableFieldClickable(!isImmutableReimbursableExpense)

            val numberOfBankAccounts = bankAccountIds?.size ?: 0
            expenseView?.setBankAccountFieldClickable(!isImmutableReimbursableExpense && numberOfBankAccounts > 1)
            // The bank account field is only relevant when the company pays, so it is hidden for
            // reimbursable expenses.
            expenseView?.setBankAccountFieldVisibility(!mEditableExpense.isReimbursable)
            expenseView?.setReimbursableFieldVisibility(true)
            expenseView?.setIsReimbursable(mEditableExpense.isReimbursable)

        } else {
            expenseView?.setBankAccountFieldVisibility(false)
            expenseView?.setReimbursableFieldVisibility(false)
            mEditableExpense.isReimbursable = true
        }
    }

    /**
     * Changing the user clears the vendor and any required-bank error. Reimbursable is reset to
     * true only when the non-reimbursable feature is on and the new user has no bank accounts; in
     * every other case it becomes false, and the field refresh then applies its own rules.
     */
    override fun onUserChanged(id: String, userFullName: String, initials: String, color: String, textColor: String, bankAccountIds: Array<out String>) {
        super.onUserChanged(id, userFullName, initials, color, textColor, bankAccountIds)

        expenseView?.setBankAccountErrorVisibility(false, ExpenseEditActivity.FieldErrorType.REQUIRED)
        mEditableExpense.vendor = null
        mEditableExpense.isReimbursable = bankAccountIds.isEmpty() && mInitialData?.appFeatures?.isNonReimbursableExpensesEnabled == true
        refreshBankAccountAndReimbursableFields()
    }

    override fun onCompanyBankAccountClicked() {
        expenseView?.showBankAccountPicker(mEditableExpense.user?.id, mEditableExpense.organisationBankAccount?.id)
    }

    override fun onContactClearClicked() {
        mEditableExpense.vendor = null

        expenseView?.setContactFieldErrorVisibility(false, ExpenseEditActivity.FieldErrorType.REQUIRED)

        refreshBankAccountAndReimbursableFields()
    }

    override fun onBankAccountSelected(bankAccountId: String) {
        expenseView?.setBankAccountErrorVisibility(false, ExpenseEditActivity.FieldErrorType.REQUIRED)

        // Checked before the new account is stored, so the banner is hidden only if the previous
        // selection was in error.
        if (hasBankAccountError()) {
            expenseView?.setMainErrorVisibility(false)
        }

        // Throws if the picked id is not in the initial data's account list.
        mEditableExpense.organisationBankAccount = getBankAccountDetailsById(bankAccountId)

        refreshBankAccountAndReimbursableFields()
    }

    override fun onIsReimbursableChanged(isReimbursable: Boolean) {
        // Repeated selections of the current value do nothing.
        if (mEditableExpense.isReimbursable != isReimbursable) {
            mEditableExpense.isReimbursable = isReimbursable

            if (isReimbursable) {
                if (hasBankAccountError()) {
                    expenseView?.setMainErrorVisibility(false)
                }

                // Going reimbursable keeps the vendor object but drops its contact link, marks it
                // available, clears the bank account and empties the contact text. Going
                // non-reimbursable drops the vendor entirely.
                mEditableExpense.vendor?.contactId = null
                mEditableExpense.vendor?.isAvailable = true
                mEditableExpense.organisationBankAccount = null

                expenseView?.setContactTextFieldValue("")
            } else {
                mEditableExpense.vendor = null
            }

            refreshBankAccountAndReimbursableFields()
        }
    }

    override fun onReimbursableFieldClick() {
        expenseView?.showReimbursablePicker(mEditableExpense.isReimbursable)
    }

    override fun refreshDataAndViews(waitForSetup: Boolean) {
        // Any refresh from the base presenter also re-applies the bank account and reimbursable
        // rules.
        super.refreshDataAndViews(waitForSetup)

        refreshBankAccountAndReimbursableFields()
    }

    /**
     * Example: with one line item after an earlier itemization the menu shows REVERT; with one and
     * never itemized it shows ITEMIZE; with two or more the menu is hidden.
     */
    private fun updateMultilineMode() {
        val lineItemsCount = mEditableExpense.lineItems.size
        multipleLineItemMode = multipleLineItemMode || lineItemsCount > 1
        if (lineItemsCount < 2) {
            val menuState = if (multipleLineItemMode) ItemizeMenuState.REVERT else ItemizeMenuState.ITEMIZE
            expenseView?.updateItemizeMenu(menuState)
        } else {
            expenseView?.updateItemizeMenu(ItemizeMenuState.GONE)
        }
    }

    /**
     * Toggling is blocked while two or more items exist, because those cannot collapse into the
     * single-item form.
     */
    override fun onItemizeSwitch() {
        if (mEditableExpense.lineItems.size > 1) {
            return
        }
        multipleLineItemMode = !multipleLineItemMode
        val menuState = if (multipleLineItemMode) ItemizeMenuState.REVERT else ItemizeMenuState.ITEMIZE
        expenseView?.updateItemizeMenu(menuState)

        // Re-renders the line items in the new mode. Entering itemized mode opens the first item's
        // edit form right away and logs the switch.
        setLineItems(mEditableExpense)

        if (multipleLineItemMode) {
            mEditableExpense.lineItems.firstOrNull()?.also { lineItem ->
                expenseView?.showLineItemEditForm(mEditableExpense, lineItem)
                analyticsTracker.logUserAction("itemise", mEditableExpense.expenseType)
            }
        } else {
            analyticsTracker.logUserAction("unitemise", mEditableExpense.expenseType)
        }
    }

    override fun onCurrencyClick() {
        // Throws if initial data has not loaded. With multi-currency disabled the click does
        // nothing.
        if (mInitialData!!.isMultiCurrencyEnabled) {
            val currentCurrencyId = if (mEditableExpense.expenseCurrency != null) {
                mEditableExpense.expenseCurrency?.currencyCode
            } else {
                ""
            }

            expenseView?.showCurrencies(currentCurrencyId)
        }
    }

    override fun onContactClicked() {
        // The contact list opens only while no vendor is set; an existing vendor must be cleared
        // first.
        if (mEditableExpense.vendor == null) {
            expenseView?.showContacts()
        }
    }

    override fun onContactSelected(contactId: String?, name: String) {
        // A picked contact keeps its id; typed text in onContactFieldChanged creates a vendor with
        // a null id.
        mEditableExpense.vendor = Vendor(name, contactId)
        expenseView?.setContactTextFieldValue(name)
        expenseView?.setContactFieldErrorVisibility(false, ExpenseEditActivity.FieldErrorType.REQUIRED)
    }

    override fun onContactFieldChanged(value: String?) {
        // An empty or null entry removes the vendor and shows the required error immediately.
        if (value.isNullOrEmpty()) {
            mEditableExpense.vendor = null
            expenseView?.setContactFieldErrorVisibility(true, ExpenseEditActivity.FieldErrorType.REQUIRED)
        } else {
            mEditableExpense.vendor = Vendor(value, null)
            expenseView?.setContactFieldErrorVisibility(false, ExpenseEditActivity.FieldErrorType.REQUIRED)
        }
    }

    /**
     * Choosing the organisation currency resets the expense to base currency right away. Any other
     * currency first sets every line item to an exempt tax rate and then fetches a rate
     * asynchronously. The summary is rendered now and again when the rate result arrives.
     */
    override fun onCurrencyChanged(currency: Currency) {
        analyticsTracker.logUserAction("select_currency", mEditableExpense.expenseType)

        if (mInitialData!!.orgCurrency == currency.id) {
            mEditableExpense.setCurrencyToBaseCurrency(mInitialData!!.orgCurrency)
            refreshCurrencyViews()
        } else {
            setTaxRateExempt()

            refreshExchangeRateFromCurrencyChanges(currency.id)
        }

        updateExpenseSummaryDataAndView()
    }

    private fun refreshExchangeRateFromCurrencyChanges(fromCurrencyCode: String) {
        // Stays true until the success or error handler runs.
        mIsLoadingExchangeRate = true

        // Converts the current total with tax from the chosen currency into the organisation
        // currency at the purchase date. The request runs on an IO thread and results arrive on
        // the main thread. If mDisposable is null the safe call skips the whole argument, so the
        // request is never subscribed and the loading flag stays true.
        mDisposable?.add(mDataManager.convertCurrency(fromCurrencyCode, mInitialData!!.orgCurrency, totalWithTax, mEditableExpense.purchaseDateString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleExchangeRateFromCurrencyChanges(it) },
                        { handleExchangeRateFromCurrencyChangesError(it) }
                        ))
    }

    private fun handleExchangeRateFromCurrencyChanges(response: CurrencyConversionResponse) {
        mIsLoadingExchangeRate = false

        // Stores the returned conversion rate against the organisation currency before the views
        // refresh.
        mEditableExpense.setCurrencyToCurrencyBeingConvertedFrom(mInitialData!!.orgCurrency, response.currencyConversionRate)

        refreshCurrencyViews()
    }

    private fun handleExchangeRateFromCurrencyChangesError(throwable: Throwable) {
        // On failure the expense falls back to the organisation currency instead of keeping the
        // chosen one without a rate.
        mEditableExpense.setCurrencyToBaseCurrency(mInitialData!!.orgCurrency)

        mIsLoadingExchangeRate = false

        ErrorUtils.logError("exp_5311", "Failed to fetch exchange rate", throwable)

        val resources = mContext.resources

        val dialogTitle = resources.getString(R.string.dialog_title_currency_error_from_currency_changes)
        val dialogMessage = resources.getString(R.string.dialog_message_currency_error)

        expenseView?.showMessageDialog(dialogTitle, dialogMessage)

        refreshCurrencyViews()
        updateExpenseSummaryDataAndView()
    }

    /**
     * Shows the current currency code when there is one, then re-renders the summary.
     */
    private fun refreshCurrencyViews() {
        mEditableExpense.expenseCurrency?.currencyCode?.let {
            expenseView?.showCurrencyText(it)
        }

        updateExpenseSummaryDataAndView()
    }

    /**
     * Shows the line item's editable total without grouping separators; a null line item leaves
     * the view untouched.
     */
    private fun refreshTotal(lineItem: LineItem?) {
        if (lineItem == null) {
            return
        }

        val totalString = DecimalFormatter.formatNumber(lineItem.editableTotal, isGroupingUsed = false)
        expenseView?.showExpenseTotal(totalString)

        updateExpenseSummaryDataAndView()
    }

    override fun onTotalChanged(total: String) {
        // Text that fails to parse stores null rather than propagating the exception.
        lineItem?.editableTotal = try {
            DecimalFormatter.parseNumber(total)
        } catch (thr: Throwable) {
            null
        }

        // A null, zero or negative total shows the required error; only a positive value clears
        // it.
        if ((lineItem?.editableTotal ?: 0.0) > 0.0) {
            expenseView?.setTotalErrorDisplay(false, 0)
        } else {
            expenseView?.setTotalErrorDisplay(true, R.string.required)
        }

        updateExpenseSummaryDataAndView()
    }

    /**
     * Returns early when initial data, the expense or its line items are null. Two or more items,
     * or itemized mode, show the list view and return before the tax rate field is touched. A
     * single item fills the account, tax rate, tracking, billable and total fields. An empty list
     * only sets tax field visibility.
     */
    private fun setLineItems(expense: Expense?) {
        val data = mInitialData ?: return
        val expenseNotNull = expense ?: return
        val lineItems = expenseNotNull.lineItems ?: return

        if (lineItems.size > 1 || multipleLineItemMode) {
            expenseView?.switchLineItemsMode(true)
            expenseView?.showMultipleItems(lineItems, data)
            updateExpenseSummaryDataAndView()
            return
        }

        if (lineItems.isNotEmpty()) {
            val lineItem = lineItems[0]
            expenseView?.switchLineItemsMode(false)
            expenseView?.showDescription(expenseNotNull.description)

            val expenseAccount = data.getExpenseAccount(lineItem.accountId)
            if (expenseAccount != null) {
                setExpenseAccount(expenseAccount)
                // The account is still applied to the form even when no longer valid for this
                // expense type; the user is only warned.
                if (!AccountUtils.isExpenseAccountValid(expenseAccount, mEditableExpense.expenseType, data)) {
                    showAccountNoLongerAvailable()
                }
            }

            // An item without a tax type code leaves the tax rate field as it was.
            lineItem.taxTypeCode?.let { refreshTaxRate(mInitialData!!.getTaxRate(it)) }

            setTrackingCategories(data.trackingCategories)
            setTrackingItems(lineItem.trackingItems)
            preSetExpenseBillableAndExpenseProjectField(false)
            showBillable(lineItem.project, lineItem.customerContact)
            refreshTotal(lineItem)
            updateExpenseSummaryDataAndView()
        }
        expenseView?.setTaxRateFieldVisibility(isTaxRateRequired)
    }

    override fun onTaxRateClick() {
        // Nothing opens when tax rates are not required or when there is no initial data or first
        // line item.
        if (!isTaxRateRequired) {
            return
        }

        val data = mInitialData ?: return
        val lineItem = mEditableExpense.lineItems.firstOrNull() ?: return

        val expenseAccount = data.getExpenseAccount(lineItem.accountId)
        mView?.clearEditTextFocus()
        // Offers only the tax rates allowed for the first item's account and pre-selects the
        // position of its current code.
        val accounts = ExpenseAccount.getFilteredTaxRates(expenseAccount, data.taxRates)
        val taxInclusive = lineItem.isTaxIncluded
        val position = mInitialData!!.getFilteredTaxPosition(accounts, lineItem.taxTypeCode)
        mView?.showTaxRates(accounts, position, taxInclusive)
    }

    override fun onExpenseAccountSelected(expenseAccount: ExpenseAccount) {
        super.onExpenseAccountSelected(expenseAccount)

        // Re-validates the stored tax code against initial data after the account change.
        refreshTaxRate()
        updateExpenseSummaryDataAndView()
    }

    private fun refreshTaxRate() {
        // A code that no longer resolves to a tax rate is cleared without updating the display; a
        // null code does nothing.
        mEditableExpense.lineItems.firstOrNull()?.taxTypeCode?.also {
            val taxRate = mInitialData!!.getTaxRate(it)
            if (taxRate == null) {
                mEditableExpense.lineItems.firstOrNull()?.taxTypeCode = null
                return
            }
            refreshTaxRate(taxRate)
        }
    }

    /**
     * Clears any tax rate error first. A null rate shows the unavailable label with an empty
     * percentage. Otherwise the text is the tax_rate string, the rate through TAX_RATE_FORMAT and
     * a percent sign, e.g. a rate that formats as 15 shows "<tax_rate text> 15 %".
     */
    private fun refreshTaxRate(taxRate: TaxRate?) {
        mView?.hideTaxRateErrorDisplay()
        if (taxRate == null) {
            mView?.showTaxRate(mView?.getString(R.string.tax_rate_unavailable), "")
            return
        }

        val taxRateString = mView?.getString(R.string.tax_rate) ?: ""
        val percentage = "$taxRateString ${TaxRate.TAX_RATE_FORMAT.format(taxRate.rate)} %"
        mView?.showTaxRate(taxRate.name, percentage)
    }

    override fun onTaxRateSelected(position: Int, taxRate: TaxRate) {
        // Applies only to the first line item, the single-item form; with no items the selection
        // is ignored.
        mEditableExpense.lineItems.firstOrNull()?.also {
            it.taxTypeCode = taxRate.type
            refreshTaxRate(taxRate)
            analyticsTracker.logUserAction("select_tax_rate", mEditableExpense.expenseType)
            updateExpenseSummaryDataAndView()
        }
    }

    override fun onTaxCalculationTypeChanged(isTaxIncluded: Boolean) {
        // Every line item gets the same inclusion flag and is finalized so its amounts follow the
        // new mode. An analytics event is logged once per line item.
        for (lineItem in mEditableExpense.lineItems) {
            lineItem.isTaxIncluded = isTaxIncluded

            lineItem.finalizeEditedLineItem()

            if (lineItem.isTaxIncluded) {
                analyticsTracker.logUserAction("select_tax_inclusive", mEditableExpense.expenseType)
            } else {
                analyticsTracker.logUserAction("select_tax_exclusive", mEditableExpense.expenseType)
            }
        }
        updateExpenseSummaryDataAndView()
    }

    override fun clearTrackingOption1() {
        // The removal is logged even when there is no first tracking category and nothing is
        // removed.
        analyticsTracker.logUserAction("remove_tracking_category", mEditableExpense.expenseType)
        val trackingCategory = mInitialData?.trackingCategories?.getOrNull(0) ?: return

        lineItem?.removeTrackingItem(trackingCategory.id)
    }

    override fun clearTrackingOption2() {
        analyticsTracker.logUserAction("remove_tracking_category", mEditableExpense.expenseType)
        // Same as clearTrackingOption1 but for the second tracking category.
        val trackingCategory = mInitialData?.trackingCategories?.getOrNull(1) ?: return

        lineItem?.removeTrackingItem(trackingCategory.id)
    }

    override fun onPurchaseDateSelected(newPurchaseDateCal: Calendar) {
        // Dates are compared at day granularity in the default locale, so picking the same day
        // again does nothing apart from the analytics event.
        val oldDateString = mPurchaseDateCal?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it.time) } ?: ""
        val newDateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newPurchaseDateCal.time)

        if (oldDateString != newDateString) {
            // In base currency the new date is applied immediately. Otherwise it is applied only
            // after a new exchange rate for that date arrives.
            if (isUsingBaseCurrency) {
                // If mPurchaseDateCal is null the calendar is not updated, but the date string is
                // still stored and the display is refreshed with null.
                mPurchaseDateCal?.time = newPurchaseDateCal.time
                mEditableExpense.purchaseDateString = newDateString
                refreshPurchaseDateDisplay(mPurchaseDateCal)
            } else {
                refreshExchangeRateFromDateChanges(newPurchaseDateCal)
            }
        }

        analyticsTracker.logUserAction("select_date", mEditableExpense.expenseType)
    }

    private fun refreshExchangeRateFromDateChanges(newPurchaseDateCal: Calendar) {
        // Uses the expense currency code, or the organisation currency when no expense currency is
        // set.
        val currentCurrencyCode = if (mEditableExpense.expenseCurrency != null) {
            mEditableExpense.expenseCurrency?.currencyCode
        } else {
            mInitialData!!.orgCurrency
        }

        val newDateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(newPurchaseDateCal.time)

        mIsLoadingExchangeRate = true

        // Throws if mDisposable is null. The total is converted at the new date and the result is
        // handled on the main thread.
        mDisposable!!.add(mDataManager.convertCurrency(currentCurrencyCode, mInitialData!!.orgCurrency, totalWithTax, newDateString)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleExchangeRateFromDateChanges(it, newPurchaseDateCal) },
                        { handleExchangeRateFromDateChangesError(it) }
                        ))
    }

    private fun handleExchangeRateFromDateChanges(response: CurrencyConversionResponse, newPurchaseDateCal: Calendar) {
        mIsLoadingExchangeRate = false

        mEditableExpense.setCurrencyToCurrencyBeingConvertedFrom(mInitialData!!.orgCurrency, response.currencyConversionRate)

        refreshCurrencyViews()

        // Only year, month and day are copied, so the existing calendar keeps its time of day.
        mPurchaseDateCal!!.set(Calendar.YEAR, newPurchaseDateCal.get(Calendar.YEAR))
        mPurchaseDateCal!!.set(Calendar.MONTH, newPurchaseDateCal.get(Calendar.MONTH))
        mPurchaseDateCal!!.set(Calendar.DAY_OF_MONTH, newPurchaseDateCal.get(Calendar.DAY_OF_MONTH))

        // The stored date string is formatted in UTC from the updated calendar.
        val purchaseDateString = DateUtils.getDateStringInUTC(mPurchaseDateCal!!, "yyyy-MM-dd")
        mEditableExpense.purchaseDateString = purchaseDateString

        refreshPurchaseDateDisplay(this.mPurchaseDateCal)
    }

    /**
     * On failure the purchase date and currency stay unchanged; only the loading flag is reset and
     * a dialog is shown.
     */
    private fun handleExchangeRateFromDateChangesError(throwable: Throwable) {
        mIsLoadingExchangeRate = false

        ErrorUtils.logError("exp_5311", "Failed to fetch exchange rate", throwable)

        val resources = mContext.resources

        val dialogTitle = resources.getString(R.string.dialog_title_currency_error_from_date_changes)
        val dialogMessage = resources.getString(R.string.dialog_message_currency_error)

        expenseView?.showMessageDialog(dialogTitle, dialogMessage)
    }

    override fun onChangeTaxClicked() {
        // The sheet opens with the first item's tax inclusion, or inclusive when there are no
        // items.
        expenseView?.showTaxSettingsSheet(isTaxInclusive(), "bottomsheet_tax_settings")
    }

    override fun onLineItemClicked(lineItem: LineItem) {
        // Looks the item up by id so the form edits the instance held by mEditableExpense; an
        // unknown id opens nothing.
        mEditableExpense.lineItems.firstOrNull { it.id == lineItem.id }?.also {
            expenseView?.showLineItemEditForm(mEditableExpense, it)
        }
    }

    /**
     * Replaces the presenter's items with the edited expense's list and re-renders them. The
     * edited item's error marker is cleared only when it has no validation errors. With
     * shouldCreateNew the flow continues into onAddNewLineItemClicked, which updates the menu and
     * summary itself.
     */
    override fun onLineItemEdited(expense: Expense, lineItemId: String, shouldCreateNew: Boolean) {
        val data = mInitialData ?: return
        val lineItems = expense.lineItems
        mEditableExpense.lineItems = lineItems

        expenseView?.showMultipleItems(lineItems, data)

        expense.lineItems.firstOrNull {
            it.id == lineItemId
        }?.also {
            if (it.validationErrors.isNullOrEmpty()) {
                expenseView?.clearLineItemError(lineItemId)
            }
        }

        if (shouldCreateNew) {
            onAddNewLineItemClicked()
        } else {
            updateMultilineMode()
            updateExpenseSummaryDataAndView()
        }
    }

    override fun onAddNewLineItemClicked() {
        // New items inherit the expense's current tax inclusion so all items stay consistent.
        val newLineItem = LineItem(isTaxIncluded = isTaxInclusive())
        val lineItems = mEditableExpense.lineItems
        //rebuild array instead of modifying lineItem from expense
        mEditableExpense.lineItems = ArrayList<LineItem>().apply {
            addAll(lineItems)
            add(newLineItem)
        }

        // With the new item added the count is at least one more than before, so the menu and
        // summary are recomputed before the form opens.
        updateMultilineMode()
        updateExpenseSummaryDataAndView()
        expenseView?.showLineItemEditForm(mEditableExpense, newLineItem)
        analyticsTracker?.logUserAction("add_line_item", "expense")
    }

    /**
     * Does nothing without initial data. Every item with a matching id is removed and a new list
     * is assigned. Deleting down to one item keeps itemized mode, so the menu shows REVERT.
     */
    override fun onDeleteLineItemClicked(lineItem: LineItem) {
        val data = mInitialData ?: return

        mEditableExpense.lineItems.toMutableList().also { list ->
            val updatedList = list.filter {
                it.id != lineItem.id
            }
            mEditableExpense.lineItems = ArrayList<LineItem>().apply {
                addAll(updatedList)
            }

            updateMultilineMode()
            updateExpenseSummaryDataAndView()
            expenseView?.showMultipleItems(updatedList, data)
            analyticsTracker?.logUserAction("remove_line_item", mEditableExpense.expenseType)
        }
    }

    override fun getAvailableAccounts(): List<ExpenseAccount> {
        // Reads the data manager's cached initial data and returns an empty list when nothing is
        // cached.
        return mDataManager.cachedInitialData?.showInExpenseClaimsAccounts ?: ArrayList()
    }

    override fun setExpenseAccount(expenseAccount: ExpenseAccount) {
        // The account id is written to the inherited line item before the base handling runs.
        lineItem?.accountId = expenseAccount.accountId

        super.setExpenseAccount(expenseAccount)
    }

    override fun setDefaultTaxType(expenseAccount: ExpenseAccount) {
        // Returns silently when the account's default tax type has no matching rate, leaving the
        // current code in place.
        val taxRate = mInitialData!!.getTaxRate(expenseAccount?.defaultTaxType) ?: return

        lineItem?.taxTypeCode = taxRate.type
        refreshTaxRate(taxRate)
    }

    /**
     * Tries the "NONE" tax rate, then "EXEMPTEXPENSES", and does nothing if neither exists. The
     * rate is applied to every line item; the single-item tax field or the itemized list is then
     * re-rendered.
     */
    private fun setTaxRateExempt() {
        val data = mInitialData ?: return

        val taxRate = data.getTaxRate("NONE")
                ?: data.getTaxRate("EXEMPTEXPENSES")
                ?: return
        for (lineItem in mEditableExpense.lineItems) {
            lineItem.taxTypeCode = taxRate.type
        }

        if (!multipleLineItemMode) {
            refreshTaxRate(taxRate)
        } else {
            expenseView?.showMultipleItems(mEditableExpense.lineItems, data)
        }
    }

    override fun setDescription(description: String) {
        super.setDescription(description)

        // The description is also copied to the inherited line item, and the analytics call is
        // throttled because this runs on every edit.
        lineItem?.description = description
        analyticsTracker?.logUserActionThrottled("add_description", mEditableExpense.expenseType)
    }

    override fun onFocusChangedFromDescription(hasFocus: Boolean) {
        super.onFocusChangedFromDescription(hasFocus)
    }

    override fun updateBillableData(billablePickerResult: LegacyBillablePickerResult) {
        super.updateBillableData(billablePickerResult)

        // A project or customer contact result is stored on the inherited line item. Other result
        // types only get the base handling.
        when (billablePickerResult) {
            is LegacyBillablePickerResult.BillableProject -> {
                lineItem?.setBillable(billablePickerResult.project)
                analyticsTracker?.logUserAction("assign_project", mEditableExpense.expenseType)
            }

            is LegacyBillablePickerResult.BillableContact -> {
                lineItem?.setBillable(billablePickerResult.contact)
                analyticsTracker?.logUserAction("assign_customer", mEditableExpense.expenseType)
            }
            else -> {}
        }
    }

    /**
     * Builds a fresh calculation view model from the current expense and initial data on every
     * call, so it must be called after any change that affects amounts or tax.
     */
    private fun updateExpenseSummaryDataAndView() {
        val viewModel = ExpenseCalculationsViewModel(mEditableExpense, mInitialData)
        expenseView?.showSummary(viewModel)
    }

    override fun finalizeEditableExpense() {
        // Skipped entirely without initial data. Distance is always cleared for this expense type.
        val data = mInitialData ?: return
        mEditableExpense.distance = null
        for (lineItem in mEditableExpense.lineItems) {
            // When tax rates are not required, items without a code get the override before any
            // item is finalized.
            if (!isTaxRateRequired && lineItem.taxTypeCode.isNullOrEmpty()) {
                lineItem.taxTypeCode = data.taxTypeOverride
            }
        }
        for (lineItem in mEditableExpense.lineItems) {
            lineItem.finalizeEditedLineItem()
        }
    }

    /**
     * All three validations delegate to the expense; submit and approve also take the initial
     * data.
     */
    override fun validateForSubmit(): ValidationResult = mEditableExpense.validateForSubmit(mInitialData)

    override fun validateForApprove(softLockDate: Calendar?, hardLockDate: Calendar?) =
            mEditableExpense.validateForApprove(mInitialData, softLockDate, hardLockDate)

    override fun validateForSave() = mEditableExpense.validateForSave()

    /**
     * After the base handling, only expense validation results are processed here. In itemized
     * mode the ids of invalid items are passed to the list and the method stops. Otherwise each
     * error of the first line item goes to handleValidationError.
     */
    override fun handleValidationsErrors(validationResult: ValidationResult) {
        super.handleValidationsErrors(validationResult)

        val validation = validationResult as? ValidationResult.ExpenseValidationResult ?: return

        //A lone unavailable bank account error is shown as a main error, unlike the other pre-submit validations
        if (validation.lineItemsErrors.isEmpty()
                && validation.errors.size == 1
                && validation.errors[0] == Expense.ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE) {

            // Only fires when the bank account error is the sole expense error and no line item
            // has errors.
            expenseView?.setMainErrorType(MainErrorType.BANK_ACCOUNT_NOT_AVAILABLE)
            expenseView?.setMainErrorVisibility(true)
        }

        if (multipleLineItemMode) {
            expenseView?.showMultipleItemsErrors(
                    validation.lineItemsErrors
                            .filter {
                                it.isValid().not()
                            }
                            .map {
                                it.lineItemId
                            }
                            .toList())
            return
        }

        //if single line item
        val lineItemErrorList = validation.lineItemsErrors.firstOrNull()?.errors ?: return
        // isSingleError is true only when the first line item has exactly one error, which lets
        // that error take over the main banner.
        for (error in lineItemErrorList) {
            handleValidationError(error, validation.lineItemsErrors.firstOrNull()?.errors?.size == 1)
        }
    }

    /**
     * Maps one error code to its field error. Unavailable vendor and lock-date errors also fill
     * the main banner, but only when they are the only error. Any unrecognised code shows a
     * generic toast.
     */
    override fun handleValidationError(validationErrorCode: Int, isSingleError: Boolean) {
        when (validationErrorCode) {
            LineItem.ERROR_CODE_TOTAL -> {
                expenseView?.setTotalErrorDisplay(true, R.string.required)
            }
            Expense.ERROR_CODE_VENDOR -> {
                expenseView?.setContactFieldErrorVisibility(true, ExpenseEditActivity.FieldErrorType.REQUIRED)
            }
            Expense.ERROR_CODE_NO_BANK_ACCOUNT -> {
                expenseView?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.REQUIRED)
            }
            Expense.ERROR_CODE_DESCRIPTION -> {
                expenseView?.setDescriptionErrorDisplay(true, R.string.required)
            }
            Expense.ERROR_CODE_PURCHASE_DATE -> {
                expenseView?.showPurchaseDateErrorDisplay(mContext.getString(R.string.required))
            }
            Expense.ERROR_CODE_BANK_ACCOUNT_UNAVAILABLE -> expenseView?.setBankAccountErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
            Expense.ERROR_CODE_VENDOR_UNAVAILABLE -> {
                if (isSingleError) {
                    expenseView?.setMainErrorType(MainErrorType.CONTACT_NOT_AVAILABLE)
                    expenseView?.setMainErrorVisibility(true)
                }
                expenseView?.setContactFieldErrorVisibility(true, ExpenseEditActivity.FieldErrorType.NOT_AVAILABLE)
            }
            Expense.ERROR_CODE_HARD_LOCK_DATE -> {
                if (isSingleError) {
                    // Needs initial data with a hard lock date whenever ERROR_CODE_HARD_LOCK_DATE is reported. The
                    // soft lock date is needed the same way for ERROR_CODE_SOFT_LOCK_DATE.
                    val lockDate = DateFormatter.getDateStringServerTime(mInitialData!!.hardLockDate!!)
                    // Throws if the initial data or its lock date is null. The banner text also
                    // depends on whether the expense is approved.
                    expenseView?.setMainErrorVisibility(true)
                    expenseView?.setMainErrorAsLockDateError(lockDate, mEditableExpense.isApproved)
                }
                // Lock-date errors always mark the purchase date field, whether or not the banner
                // was shown.
                expenseView?.showPurchaseDateErrorDisplay(mContext.getString(R.string.travelled_within_locked_date))
            }
            Expense.ERROR_CODE_SOFT_LOCK_DATE -> {
                if (isSingleError) {
                    val lockDate = DateFormatter.getDateStringServerTime(mInitialData!!.softLockDate!!)
                    expenseView?.setMainErrorVisibility(true)
                    expenseView?.setMainErrorAsLockDateError(lockDate, mEditableExpense.isApproved)
                }
                expenseView?.showPurchaseDateErrorDisplay(mContext.getString(R.string.travelled_within_locked_date))
            }
            LineItem.ERROR_CODE_EXPENSE_CATEGORY -> expenseView?.showExpenseAccountErrorDisplay(R.string.required)
            LineItem.ERROR_CODE_INVALID_EXPENSE_ACCOUNT -> expenseView?.showExpenseAccountErrorDisplay(R.string.expense_account_unavailable)
            LineItem.ERROR_CODE_TAX_TYPE -> {
                expenseView?.showTaxRateErrorDisplay(R.string.required)
            }
            else -> expenseView?.showToast(R.string.expense_cannot_update)
        }
    }

    /**
     * Shows the calendar as a localized date and clears any purchase date error, since a new date
     * replaces whatever was flagged.
     */
    override fun refreshPurchaseDateDisplay(calendar: Calendar?) {
        val date = DateFormatter.getLocalizedDateStringInSpecificFormat(calendar)

        mView?.showPurchaseDate(date)
        mView?.hidePurchaseDateErrorDisplay()
    }

}
