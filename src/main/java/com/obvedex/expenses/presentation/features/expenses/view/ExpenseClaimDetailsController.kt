/*
 * Turns a loading, content or error state into the Epoxy rows of an expense claim detail screen: a
 * loading row, an error row with a retry action, or the rows of a normal expense claim. For
 * content, a single top banner comes first, chosen from the decline history or from the validation
 * errors. Then come the spent-by row, a single-item or multi-item layout, and a divider with the
 * total. Both layouts reuse the type, purchase date, folder and document builders, so their fixed
 * ids appear once per build. Rows with missing data are still built but left out through addIf.
 * Clicks are passed to the Listener.
 */
package com.obvedex.expenses.presentation.features.expenses.view

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimEvent
import com.obvedex.expenses.domain.models.ClaimStatus.Declined
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseClaimType
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.EXPENSE_CONTACT_NOT_AVAILABLE
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType.USER_HAS_NO_BANK_ACCOUNTS_AVAILABLE
import com.obvedex.expenses.domain.models.getValueOrNull
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DividerModel
import com.obvedex.expenses.presentation.epoxy.models.DocumentModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithTrailingModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.ExpenseClaimTotalModel
import com.obvedex.expenses.presentation.epoxy.models.ExpenseErrorModel
import com.obvedex.expenses.presentation.epoxy.models.HeaderModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.formatters.formatAsDate
import com.obvedex.expenses.presentation.formatters.formatDateToYearMonthDay
import com.obvedex.expenses.presentation.shared.Formatters
import com.obvedex.expenses.presentation.shared.LCE
import java.util.Date

/**
 * Renders nothing by itself; every row comes from buildModels, which Epoxy calls with the latest
 * LCE state set on this controller.
 */
class ExpenseClaimDetailsController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<ViewExpenseClaimViewState>>() {

    /**
     * Only Error and Content are matched explicitly, so any other LCE state, loading included,
     * falls through to the loading row.
     */
    override fun buildModels(data: LCE<ViewExpenseClaimViewState>) {
        if (data is LCE.Error) {
            buildError()
        } else if (data is LCE.Content) {
            buildContent(data.content)
        } else {
            buildLoading()
        }
    }

    private fun buildLoading() {
        LoadingModel(resources.getString(R.string.loading_details))
            .id("loading")
            .addTo(this)
    }

    private fun buildError() {
        ErrorModel(
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = { listener.onRetryClicked() })
            .id("error")
            .addTo(this)
    }

    private fun buildTopError(state: ViewExpenseClaimViewState) {
        // A declined normal claim always shows its decline message instead of any validation
        // error, even when validation errors exist; every other claim goes to the validation error
        // lookup.
        val topError = if (state.expenseClaim is ExpenseClaim.NormalExpenseClaim && state.expenseClaim.status == Declined) {
            getDeclineMessage(state.expenseClaim.statusHistory)
        } else {
            getMainValidationError(state)
        }

        // When neither source yields a message, no top-error row is added.
        topError?.let {
            ExpenseErrorModel(it)
                .id("top-error")
                .addTo(this)
        }
    }

    /**
     * Takes the first Declined event in history order. Returns null when there is none, which
     * suppresses the banner. A null or empty message selects the string that only names the user.
     */
    private fun getDeclineMessage(statusHistory: List<ClaimEvent>) =
        statusHistory.firstOrNull { it.status == Declined }?.let {
            if (it.message.isNullOrEmpty()) {
                resources.getString(R.string.declined_expense_with_no_message, it.user?.displayName)
            } else {
                resources.getString(R.string.declined_expense_message, it.message, it.user?.displayName)
            }
        }

    /**
     * Only one banner is shown, picked by the order of these branches. If both
     * EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE and EXPENSE_MUST_BE_AFTER_SOFT_LOCK are present, only the
     * bank account text appears. Soft lock wins over hard lock. Types not listed, such as
     * EXPENSE_ACCOUNT_IS_INVALID, give no banner and show only as inline row errors.
     */
    private fun getMainValidationError(state: ViewExpenseClaimViewState) = if (state.validationErrors.isNotEmpty()) {
        when {
            state.validationErrors.containsKey(USER_HAS_NO_BANK_ACCOUNTS_AVAILABLE) -> resources.getString(R.string.no_bank_accounts_available)
            state.validationErrors.containsKey(EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE) -> resources.getString(R.string.bank_account_is_no_longer_available_choose_another)
            state.validationErrors.containsKey(EXPENSE_CONTACT_NOT_AVAILABLE) -> resources.getString(R.string.create_new_contact)
            // A missing lock date falls back to the current date, so the message still has a date
            // to show.
            state.validationErrors.containsKey(EXPENSE_MUST_BE_AFTER_SOFT_LOCK) -> resources.getString(R.string.travelled_within_locked_period_to_be_approved, (state.lockDates.softLockDate ?: Date()).formatDateToYearMonthDay())
            state.validationErrors.containsKey(EXPENSE_MUST_BE_AFTER_HARD_LOCK) -> resources.getString(R.string.travelled_within_locked_period_to_be_approved, (state.lockDates.hardLockDate ?: Date()).formatDateToYearMonthDay())
            else -> null
        }
    } else {
        null
    }

    /**
     * Any claim that is not a NormalExpenseClaim produces content with no rows at all.
     */
    private fun buildContent(state: ViewExpenseClaimViewState) {
        if (state.expenseClaim is ExpenseClaim.NormalExpenseClaim) {
            buildNormalExpenseClaim(state, state.expenseClaim)
        }
    }

    private fun buildNormalExpenseClaim(state: ViewExpenseClaimViewState, claim: ExpenseClaim.NormalExpenseClaim) {
        // Validation errors at top level
        buildTopError(state)

        // Spent by
        DoubleLineWithAvatarModel(claim.spentBy.avatar, claim.spentBy.displayName, resources.getString(R.string.label_spent_by))
            .id("spent-by")
            .addTo(this)

        // Single item expense claim
        if (claim.items.size == 1) {
            // Exactly one item gives the flat single-item form. Zero items also take the
            // multi-item path, which then shows the shared rows and an items header with no item
            // rows.
            buildSingleItem(claim, state)
        } else {
            buildMultipleItems(claim, state)
        }

        // Expense Claim Total
        DividerModel()
            .id("total-divider")
            .addTo(this)
        // The total row always comes last, after whichever layout was built.
        ExpenseClaimTotalModel(claim.total)
            .id("total")
            .addTo(this)
    }

    private fun buildSingleItem(claim: ExpenseClaim.NormalExpenseClaim, state: ViewExpenseClaimViewState) {
        // Index 0 is safe here because the caller only comes in when there is exactly one item.
        val item = claim.items[0]

        // Amount
        DoubleLineWithIconModel(R.drawable.ic_receipt_outlined, "${claim.currency.currencyCode} ${item.amount.format()}")
            .id("amount")
            .addTo(this)

        // Description
        DoubleLineWithIconModel(R.drawable.ic_description_outlined, item.description ?: "")
            .id("description")
            .addIf(!item.description.isNullOrEmpty(), this)

        // Bottom half of the form produces the same layout as multiple items version (but does so slightly rearranged)
        buildTypeFields(claim, state.validationErrors)
        // In this layout the type and date rows sit between the description and the account, while
        // the multi-item layout starts with them.
        buildPurchaseDate(claim, state.validationErrors)

        // Account
        val accountInvalidMessage = if (state.validationErrors.containsKey(EXPENSE_ACCOUNT_IS_INVALID)) {
            resources.getString(R.string.account_is_no_longer_available)
        } else {
            null
        }

        // The inline error is set only for EXPENSE_ACCOUNT_IS_INVALID, and the row is skipped
        // entirely when there is no expense account.
        DoubleLineWithIconModel(R.drawable.ic_account, Formatters.formatExpenseAccountText(item.expenseAccount), resources.getString(R.string.label_account), error = accountInvalidMessage)
            .id("account")
            .addIf(item.expenseAccount != null, this)

        // Tax Rate
        DoubleLineWithIconModel(R.drawable.ic_tax, item.taxRate?.name ?: "-", resources.getString(R.string.label_tax))
            .id("tax")
            .addIf(item.taxRate != null, this)

        // Tracking Categories
        item.trackingCategories.forEach { category ->
            DoubleLineWithIconModel(R.drawable.ic_folder, category.value?.name ?: "-", category.name)
                .id("tracking-category-${category.id}")
                .addIf(category.value != null, this)
        }

        //Bill To
        buildBillTo(item)

        // Folder
        buildLabel(claim)

        // Document
        buildDocument(claim)
    }

    /**
     * The contact message is computed once and attached to the vendor row in both type branches.
     */
    private fun buildTypeFields(claim: ExpenseClaim.NormalExpenseClaim, validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>) {
        val contactInvalidMessage = if (validationErrors.containsKey(EXPENSE_CONTACT_NOT_AVAILABLE)) {
            resources.getString(R.string.contact_is_no_longer_available)
        } else {
            null
        }

        // Both branches add a "spent-with" row; only NonReimbursable adds a bank account row
        // before the vendor.
        when (val type = claim.type) {
            is ExpenseClaimType.Reimbursable -> {
                DoubleLineWithIconModel(R.drawable.ic_attach_money, resources.getString(R.string.value_paid_with_personal_money), resources.getString(R.string.label_reimbursable))
                    .id("spent-with")
                    .addTo(this)

                // Vendor
                DoubleLineWithIconModel(R.drawable.ic_vendor_outlined, type.vendor?.name ?: "-", resources.getString(R.string.label_spent_at), error = contactInvalidMessage)
                    .id("vendor")
                    .addIf(!type.vendor?.name.isNullOrEmpty(), this)
            }

            is ExpenseClaimType.NonReimbursable -> {
                DoubleLineWithIconModel(R.drawable.ic_attach_money, resources.getString(R.string.value_paid_with_company_money), resources.getString(R.string.label_non_reimbursable))
                    .id("spent-with")
                    .addTo(this)

                // Bank Account
                val bankAccountInvalidMessage = if (validationErrors.containsKey(EXPENSE_BANK_ACCOUNT_NOT_AVAILABLE) || validationErrors.containsKey(USER_HAS_NO_BANK_ACCOUNTS_AVAILABLE)) {
                    resources.getString(R.string.bank_account_is_unavailable)
                } else {
                    null
                }

                // The "-" fallback is never displayed, because the row is only added when a bank
                // account exists.
                DoubleLineWithIconModel(
                        R.drawable.ic_bank_account,
                        type.bankAccount?.name ?: "-",
                        resources.getString(R.string.label_company_bank_account),
                        error = bankAccountInvalidMessage)
                    .id("bank-account")
                    .addIf(type.bankAccount != null, this)

                // Vendor
                DoubleLineWithIconModel(R.drawable.ic_vendor_outlined, type.vendor?.name ?: "-", resources.getString(R.string.label_spent_at), error = contactInvalidMessage)
                    .id("vendor")
                    .addIf(!type.vendor?.name.isNullOrEmpty(), this)
            }
        }
    }

    /**
     * Project and customer both use the "bill-to" id. Only one branch runs, so the id stays
     * unique. The project row puts the project name on its second line.
     */
    private fun buildBillTo(item: ExpenseClaimItem) {
        // Any other billTo value adds no row.
        when (val billTo = item.billTo) {
            is Billable.BillableProject -> {
                val project = billTo.project
                DoubleLineWithAvatarModel(project.contact.avatar, project.contact.name, project.name)
                    .id("bill-to")
                    .addTo(this)
            }
            is Billable.BillableCustomer -> {
                val contact = billTo.customer
                DoubleLineWithAvatarModel(contact.avatar, contact.name)
                    .id("bill-to")
                    .addTo(this)
            }
            else -> {}
        }
    }

    /**
     * Shared rows come first here, followed by a divider, a header and one row per item.
     */
    private fun buildMultipleItems(claim: ExpenseClaim.NormalExpenseClaim, state: ViewExpenseClaimViewState) {
        // Bottom half of the form produces the same layout as single item version (but does so slightly rearranged)
        buildTypeFields(claim, state.validationErrors)
        buildPurchaseDate(claim, state.validationErrors)

        // Folder
        buildLabel(claim)

        // Document
        buildDocument(claim)

        // Items
        DividerModel().id("items-divider").addTo(this)
        // Show the currency name if it's not the same as the base currency, else show nothing
        val headerCaption = if (claim.currency.baseCurrencyCode != claim.currency.currencyCode) {
            claim.currency.currencyCode
        } else {
            null
        }
        HeaderModel(resources.getString(R.string.label_items), headerCaption).id("items-header").addTo(this)
        // Each item row also carries its own click handler that passes that item to the listener.
        claim.items.forEach { item ->
            val id = item.id.getValueOrNull()
            // Items whose id has no value are skipped, because the id is needed both for the Epoxy
            // model id and for the transition name.
            id?.let {
                val category = Formatters.formatExpenseAccountText(item.expenseAccount)
                val amount = item.amount.format()
                // Example: tax "GST" and description "Taxi" give GST • "Taxi". A description alone
                // gives "Taxi" with quotes and no separator. With neither, the text is "—" if an
                // expense account is set, else null.
                val trailingText = buildString {
                    item.taxRate?.name?.let { append(it) }
                    item.description?.takeIf { it.isNotEmpty() }?.let {
                        if (isNotEmpty()) {
                            append(" • ")
                        }
                        append("\"$it\"")
                    }
                }.ifEmpty { if (item.expenseAccount != null) "—" else null }

                // The transition name is built from the same id, so each item row gets its own
                // name.
                DoubleLineWithTrailingModel(category, trailingText, amount, onClick = { listener.onItemClicked(item) }, transitionName = "item_container_$id")
                    .id(id)
                    .addTo(this)
            }
        }
    }

    private fun buildPurchaseDate(claim: ExpenseClaim.NormalExpenseClaim, validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>) {
        // Either lock error gives the same inline warning; the top banner is where the soft and
        // hard locks are told apart.
        val invalidDateWarning = if (validationErrors.containsKey(EXPENSE_MUST_BE_AFTER_HARD_LOCK) || validationErrors.containsKey(EXPENSE_MUST_BE_AFTER_SOFT_LOCK)) {
            resources.getString(R.string.traveled_within_locked_period)
        } else {
            null
        }
        // The purchase date row is always added, unlike the optional rows around it.
        DoubleLineWithIconModel(R.drawable.ic_calendar_outlined, claim.purchaseDate.formatAsDate(), resources.getString(R.string.label_spent_on), error = invalidDateWarning)
            .id("purchase-date")
            .addTo(this)
    }

    private fun buildLabel(claim: ExpenseClaim.NormalExpenseClaim) {
        // The "-" fallback cannot show, because the row is only added when a folder exists.
        DoubleLineWithIconModel(R.drawable.ic_label, claim.folder?.name ?: "-", resources.getString(R.string.label_folder))
            .id("folder")
            .addIf(claim.folder != null, this)
    }

    private fun buildDocument(claim: ExpenseClaim.NormalExpenseClaim) {
        // isPdf defaults to false and the uri may be null only when there is no document, and in
        // that case addIf drops the row.
        DocumentModel(claim.document?.isPdf ?: false, claim.document?.uri, { listener.onDocumentClicked() }, "document")
            .id("document")
            .addIf(claim.document != null, this)
    }

    /**
     * Implemented by the screen. Retry comes from the error row, item clicks from multi-item rows,
     * and document clicks from the document row.
     */
    interface Listener {
        fun onRetryClicked()
        fun onItemClicked(item: ExpenseClaimItem)
        fun onDocumentClicked()
    }

    companion object
}
