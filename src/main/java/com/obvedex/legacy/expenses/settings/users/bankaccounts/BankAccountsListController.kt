/*
 * Turns a loading, error or content state for bank accounts into an Epoxy list of rows.
 * buildModels picks a branch from the state: content yields a header, a divider and one checkbox
 * row per visible account, or a single message row when there is nothing to list. Any state that
 * is neither content nor error, null included, shows the loading row. Taps on rows, retry buttons
 * and the header switch are all forwarded to the Listener. The controller keeps no state of its
 * own between builds.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.BankAccountsHeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.CheckBoxItemModel_
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_

class BankAccountsListController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<BankAccountsViewState>>() {

    override fun buildModels(data: LCE<BankAccountsViewState>?) {
        when (data) {
            is LCE.Content -> buildContent(data.content)
            is LCE.Error -> buildError()
            else -> buildLoading()
        }
    }

    private fun buildError() {
        GenericErrorModel_()
            .id("error")
            .titleText(resources.getString(R.string.header_generic_error))
            .buttonText(resources.getString(R.string.label_retry))
            .onClick { listener.onRetryClicked() }
            .addTo(this)
    }

    private fun buildLoading() {
        GenericLoadingModel_()
            .id("loading")
            .descriptionText(resources.getString(R.string.loading))
            .addTo(this)
    }

    private fun buildContent(content: BankAccountsViewState) {
        // With no accounts at all, this error-style row stands in for the header and the list, and
        // its button reuses the retry callback.
        if (content.accounts.isEmpty()) {
            GenericErrorModel_()
                .id("error")
                .titleText(resources.getString(R.string.settings_company_bank_accounts))
                .descriptionText(resources.getString(R.string.empty_bank_accounts))
                .buttonText(resources.getString(R.string.setup_accounts_empty_refresh))
                .onClick { listener.onRetryClicked() }
                .addTo(this)
            return
        }

        BankAccountsHeaderModel_()
            .id("header")
            .titleText(resources.getString(R.string.settings_company_bank_accounts))
            .selectedCount(content.accounts.filter { it.selected }.size)
            .showOnlySelected(content.showOnlySelected)
            .onCheck { checked -> listener.onShowSelectedChanged(checked) }
            .addTo(this)

        DividerModel_()
            .id("header-divider")
            .addTo(this)

        val accountEntries =
            if (content.showOnlySelected) {
                content.accounts.filter { it.selected }
            } else {
                content.accounts
            }

        // With the filter on and nothing selected, the show-selected message appears below the
        // header in place of the rows.
        if (accountEntries.isEmpty()) {
            EmptyStateModel_()
                .id("empty-state")
                .text(
                    resources.getString(
                        if (content.showOnlySelected) {
                            R.string.show_selected_empty_message
                        } else {
                            R.string.empty_bank_accounts
                        }
                    )
                )
                .addTo(this)
        } else {
            accountEntries
                .forEach {
                    createBankAccountItem(it)
                }
        }
    }

    private fun createBankAccountItem(bankAccountEntry: BankAccountEntry) {
        CheckBoxItemModel_()
            .id(bankAccountEntry.account.id)
            .titleText(bankAccountEntry.account.name)
            .checked(bankAccountEntry.selected)
            .onClick { listener.onBankAccountClicked(bankAccountEntry) }
            .addTo(this)
    }

    interface Listener {
        fun onRetryClicked()
        fun onBankAccountClicked(entry: BankAccountEntry)
        fun onShowSelectedChanged(enabled: Boolean)
    }
}
