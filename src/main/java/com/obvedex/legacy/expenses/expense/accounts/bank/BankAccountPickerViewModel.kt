/*
 * Loads the bank accounts assigned to a user and publishes loading, content or error states plus a
 * selection event. setup must run first: it stores the full list, which filterAccounts reads, and
 * emits the first content state with any preselected id. selectBankAccount and filterAccounts
 * build a new state from the current content state, so filtering narrows only the shown list.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts
import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BankAccountPickerViewModel @Inject constructor(
    private val getAssignedToUserBankAccounts: GetAssignedToUserBankAccounts,
) : LCEViewModel<BankAccountPickerViewState, BankAccountPickerViewEvent>() {

    /**
     * Unfiltered list from the last successful load; filtering starts from it each time, so a new
     * query replaces the previous one instead of narrowing it further.
     */
    private lateinit var accounts: List<OrganisationBankAccount>

    fun setup(userId: String, selectedAccountId: String?) {
        emitLoading()
        viewModelScope.launch {
            try {
                val ledgerAccountList = getAssignedToUserBankAccounts.execute(userId)
                accounts = ledgerAccountList

                val contentState =
                    BankAccountPickerViewState(accounts = ledgerAccountList)
                emitContent(selectAccount(contentState, selectedAccountId))
            } catch (t: Throwable) {
                emitError(t)
            }
        }
    }

    private fun selectAccount(
        state: BankAccountPickerViewState,
        id: String?,
    ): BankAccountPickerViewState {
        // A null id, or one not found in the currently shown list, clears the selection; for
        // example, id "x" with no matching account yields null.
        val account = id?.let { selectId ->
            state.accounts.find { ledgerAccount ->
                ledgerAccount.id == selectId
            }?.id
        }
        return state.copy(selectedAccountId = account)
    }

    fun selectBankAccount(accountId: String): Job = launchWithContent {
        val newState = selectAccount(it, accountId)
        emitContent(newState)
        // The event is emitted only when the id was found in the shown list.
        if (newState.selectedAccountId == accountId) {
            emitEvent(BankAccountPickerViewEvent.OnBankAccountSelected(accountId))
        }
    }

    fun filterAccounts(query: String?): Job = launchWithContent {
        // Accounts are only available once setup has finished loading them
        if (!::accounts.isInitialized) return@launchWithContent
        val currentAccounts = accounts

        val filtered = if (query.isNullOrEmpty()) {
            currentAccounts
        } else {
            currentAccounts.filter { account -> account.name.contains(query, ignoreCase = true) }
        }
        emitContent(it.copy(accounts = filtered))
    }
}
