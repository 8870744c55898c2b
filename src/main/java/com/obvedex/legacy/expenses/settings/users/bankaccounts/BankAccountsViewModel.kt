/*
 * Loads a user, the organisation's bank accounts and the accounts already assigned to that user,
 * then publishes them as view state: selectable entries sorted by name. Later calls build an
 * edited copy of that state or save the selection. setup must run first, because it sets user,
 * which save needs for the user id. If setup fails, it emits an error state; if save fails, it
 * emits an OnSaveFailed event instead.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById
import com.obvedex.legacy.expenses.infrastructure.domain.SaveBankAccounts
import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class BankAccountsViewModel @Inject constructor(
    private val getOrgBankAccounts: GetBankAccounts,
    private val getAssignedToUserBankAccounts: GetAssignedToUserBankAccounts,
    private val saveBankAccounts: SaveBankAccounts,
    private val getOrgUserById: GetOrgUserById,
    private val analyticsTracker: LegacyAnalyticsTracker
) : LCEViewModel<BankAccountsViewState, BankAccountsViewEvent>() {

    /**
     * Null until setup loads it; if save runs while it is null, save throws and ends in
     * OnSaveFailed.
     */
    private var user: OrgUser? = null

    fun setup(userId: String): Job = viewModelScope.launch {
        emitLoading()
        try {
            user = getOrgUserById.execute(userId)
            val accounts = getOrgBankAccounts.execute()
            val assignedAccounts = getAssignedToUserBankAccounts.execute(userId)

            // An organisation account is selected when it is already assigned to the user
            val entries = accounts
                .asSequence()
                .map { BankAccountEntry.createFor(assignedAccounts.firstOrNull { assigned -> assigned.id == it.id } != null, it) }
                .sortedBy { it.account.name }
                .toList()
            // A null display name becomes an empty string, and both flags start false.
            emitContent(BankAccountsViewState(user?.mDisplayName
                ?: "", entries, showOnlySelected = false, proceedingSave = false))
        } catch (t: Throwable) {
            emitError(t)
        }
    }

    fun showOnlySelected(onlySelected: Boolean): Job = launchWithContent {
        emitContent(it.copy(showOnlySelected = onlySelected))
    }

    fun changeAccountSelection(account: OrganisationBankAccount, selected: Boolean): Job = launchWithContent {
        // Only entries whose id matches change, and every duplicate id changes with them; an
        // unknown account leaves the list as it was.
        val list = it.accounts.asSequence().map { entry ->
            if (entry.account.id == account.id) {
                entry.copy(selected = selected)
            } else {
                entry
            }
        }.toList()
        emitContent(it.copy(accounts = list))
    }

    fun save(): Job = launchWithContent {
        try {
            emitContent(it.copy(proceedingSave = true))
            val selectedAccounts = it.accounts.asSequence().filter { a -> a.selected }.toList()
            // Sends ids of all selected entries, whether or not the list is filtered to selected
            // ones.
            saveBankAccounts.execute(selectedAccounts.asSequence().map { account -> account.account.id }.toList(), user?.mId ?: throw NullPointerException("User id is null"))
            // Logs the number of accounts selected, so three selected entries log 3.
            analyticsTracker.logSetBankAccounts(selectedAccounts.size)
            emitEvent(BankAccountsViewEvent.OnBankAccountsSaved)
        } catch (t: Throwable) {
            emitEvent(BankAccountsViewEvent.OnSaveFailed)
        } finally {
            // Built from the state captured when save started, with only proceedingSave reset.
            emitContent(it.copy(proceedingSave = false))
        }
    }
}
