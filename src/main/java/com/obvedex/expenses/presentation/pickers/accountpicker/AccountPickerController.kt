/*
 * Turns an account picker view state into Epoxy rows: an error row with a retry action, a loading
 * row, an empty message, or one checkable row per account. The content's load state decides which
 * branch runs. The search query only feeds the empty message, and the selected id only decides
 * which row is checked. Row taps and retry go back through the Listener, so the controller keeps
 * no state of its own.
 */
package com.obvedex.expenses.presentation.pickers.accountpicker

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.CheckableTextModel
import com.obvedex.expenses.presentation.epoxy.models.EmptyModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.shared.Formatters
import com.obvedex.expenses.presentation.shared.LCE

class AccountPickerController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<AccountPickerViewState>() {

    override fun buildModels(data: AccountPickerViewState) {
        // Only Error and Content have their own branches; any other state, such as Uninitialized
        // or Loading, falls through to the loading row.
        when (val content = data.content) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildContent(
                searchQuery = data.searchQuery,
                accounts = content.content,
                selectedAccountId = data.selectedClaimAccountId
            )
            else -> buildLoading()
        }
    }

    private fun buildError() {
        ErrorModel(
            iconResId = R.drawable.ic_search,
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = listener::onRetryClicked
        )
            .id("generic-error")
            .addTo(this)
    }

    private fun buildLoading() {
        LoadingModel(
            title = resources.getString(R.string.loading)
        )
            .id("loading")
            .addTo(this)
    }

    private fun buildContent(
        searchQuery: String?,
        accounts: List<ClaimAccount>,
        selectedAccountId: String?
    ) {
        if (accounts.isEmpty()) {
            buildEmptyState(searchQuery)
        } else {
            // Each account's id doubles as its model id so Epoxy can match rows across rebuilds; a
            // row is checked only when its id equals the selected id, so a null selection checks
            // none.
            accounts.forEach { account ->
                CheckableTextModel(
                    title = Formatters.formatExpenseAccountText(account),
                    checked = account.id == selectedAccountId,
                    onClick = { listener.onClaimAccountClicked(account) }
                ).id(account.id).addTo(this)
            }
        }
    }

    private fun buildEmptyState(searchQuery: String?) {
        // Reached both when a load returns no accounts and when a search filters every account
        // out.
        EmptyModel(
            primaryText = resources.getString(
                R.string.message_expense_no_claim_account_title, searchQuery
            )
        )
            .id("no-contacts")
            .addTo(this)
    }

    interface Listener {
        fun onClaimAccountClicked(claimAccount: ClaimAccount)

        fun onRetryClicked()
    }
}
