/*
 * Loads claim accounts through the use case, keeps the last loaded list, and filters that list
 * locally for searches. Every change goes through updateState into the view state. searchAccounts
 * does nothing until a load has succeeded, since it reads the kept list.
 */
package com.obvedex.expenses.presentation.pickers.accountpicker

import androidx.lifecycle.viewModelScope
import com.obvedex.expenses.domain.GetClaimAccounts
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.presentation.shared.BaseViewModel
import com.obvedex.expenses.presentation.shared.LCE
import kotlinx.coroutines.launch

class AccountPickerViewModel(private val getClaimAccounts: GetClaimAccounts) :
    BaseViewModel<AccountPickerViewState>(initialState = AccountPickerViewState()) {

    // Accounts from the last load; searches filter this list locally.
    private var loadedAccounts: List<ClaimAccount>? = null

    fun provideSelectedClaimAccountId(selectedClaimAccountId: String?) {
        updateState { it.copy(selectedClaimAccountId = selectedClaimAccountId) }
    }

    fun loadAccounts(isMileageAccounts: Boolean) {
        // Loading is set before the coroutine starts so the loading row shows at once.
        updateState { it.copy(content = LCE.Loading) }

        viewModelScope.launch {
            // Any exception becomes an Error state; loadedAccounts is only assigned on success.
            try {
                loadedAccounts = getClaimAccounts.execute(isMileageAccounts)
                updateState { it.copy(content = LCE.Content(loadedAccounts!!)) }
            } catch (e: Exception) {
                updateState { it.copy(content = LCE.Error(e)) }
            }
        }
    }

    fun searchAccounts(query: String?) {
        loadedAccounts?.let { accounts ->
            updateState {
                // Content is refiltered only while it is Content, so a Loading or Error state
                // stays as it is.
                it.copy(
                    searchQuery = query,
                    content = if (it.content is LCE.Content) {
                        LCE.Content(getFilteredAccounts(query, accounts))
                    } else {
                        it.content
                    }
                )
            }
        }
    }

    internal fun getFilteredAccounts(
        query: String?,
        accounts: List<ClaimAccount>
    ): List<ClaimAccount> {
        // A null query returns every account; otherwise a case-insensitive match on name or code
        // counts, so "tra" matches name "Travel" or code "TRA1".
        if (query == null) return accounts

        return accounts.filter {
            it.name.contains(query, ignoreCase = true) || it.code.contains(query, ignoreCase = true)
        }
    }
}
