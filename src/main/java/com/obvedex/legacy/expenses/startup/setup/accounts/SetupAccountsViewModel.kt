/*
 * Drives the account setup screen for either expense or mileage accounts, moving through loading,
 * content and error states. setup must run first: it loads all accounts once and builds the
 * content state that every later method reads through launchWithContent and replaces with a copy.
 * allAccounts is the source of truth, and filteredAccounts is rebuilt from it for the chosen
 * account class or for the "only selected" view. save persists allAccounts and reports the outcome
 * as one-off events, not as state.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.GetAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.SaveAccounts
import com.obvedex.legacy.expenses.model.expense.AccountClass
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewEvent.AtLeastOneAccountRequired
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewEvent.OnExpenseAccountsSaved
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewEvent.OnMileageAccountsSaved
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewEvent.OnSaveFailed
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel.Type.EXPENSES
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel.Type.MILEAGE
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.launchWithContent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SetupAccountsViewModel @Inject constructor(
    private val getAccounts: GetAccounts,
    private val saveAccounts: SaveAccounts,
    private val analyticsTracker: LegacyAnalyticsTracker
) : LCEViewModel<SetupAccountsViewState, SetupAccountsViewEvent>() {

    /**
     * Starts with the default account class marked selected and its accounts listed, while
     * selectedCount counts matches across every loaded account. Any failure while loading ends in
     * the error state.
     */
    fun setup(type: Type, flowType: FlowType) = viewModelScope.launch {
        emitLoading()
        try {
            val classes = AccountClass.allAccountClasses
            val initial = AccountClass.DEFAULT_INITIAL_ACCOUNT_CLASS
            val initialAccounts = getAccounts.execute()
            val filteredAccounts = initial.accountsThatApply(initialAccounts)
            emitContent(
                SetupAccountsViewState(
                    type = type,
                    flowType = flowType,
                    accountClasses = classes.map { AccountClassEntry(selected = it == initial, accountClass = it) },
                    filteredAccounts = filteredAccounts.map {
                        AccountEntry.createFor(
                            type,
                            it
                        )
                    },
                    selectedCount = initialAccounts.count { it.isForType(type) },
                    allAccounts = initialAccounts,
                    showOnlySelected = false,
                    proceedingSave = false
                )
            )
        } catch (t: Throwable) {
            emitError(t)
        }
    }

    /**
     * Marks only the given class as selected, lists its accounts and turns the "only selected"
     * view off.
     */
    fun selectAccountClass(accountClass: AccountClass) = launchWithContent {
        emitContent(
            it.copy(
                accountClasses = it.accountClasses.map { entry ->
                    entry.copy(selected = entry.accountClass == accountClass)
                },
                filteredAccounts = accountClass.accountsThatApply(it.allAccounts).map { account ->
                    AccountEntry.createFor(
                        it.type,
                        account
                    )
                },
                showOnlySelected = false
            )
        )
        analyticsTracker.logSelectAccountClass(it.type.name, accountClass.name, it.flowType)
    }

    /**
     * When true, lists every account selected for the screen's type, whatever its class. When
     * false, it returns to the accounts of the selected class, or an empty list if no class entry
     * is selected.
     */
    fun showOnlySelected(onlySelected: Boolean) = launchWithContent { state ->
        val filteredAccounts = if (onlySelected) state.allAccounts.filter { it.isForType(state.type) }
            .map {
                AccountEntry.createFor(
                    state.type,
                    it
                )
            }
        else {
            state.accountClasses.find { it.selected }?.accountClass
                ?.accountsThatApply(state.allAccounts)?.map {
                    AccountEntry.createFor(
                        state.type,
                        it
                    )
                } ?: emptyList()
        }
        emitContent(state.copy(filteredAccounts = filteredAccounts, showOnlySelected = onlySelected))
        analyticsTracker.logShowSelectedAccounts(state.type.name, onlySelected, state.flowType)
    }

    /**
     * Updates the matching entry in the visible list and in allAccounts, matched by accountId. In
     * the "only selected" view a deselected entry also drops out of the visible list.
     */
    fun changeAccountSelection(account: ExpenseAccount, selected: Boolean) = launchWithContent {
        val filteredAccounts = it.filteredAccounts.map { entry ->
            if (entry.account.accountId == account.accountId)
                entry.copy(selected = selected)
            else
                entry
        }.filter { entry ->
            if (it.showOnlySelected) entry.selected
            else true
        }

        val allAccounts = it.allAccounts.map { current ->
            if (current.accountId == account.accountId) {
                // The selection change is made on the result of createCopy, not on the account
                // held by the current state.
                current.createCopy().apply {
                    changeSelectionForType(it.type, selected)
                }

            } else {
                current
            }
        }
        // Counted over all accounts, not the visible ones, so hidden selections still count. For
        // example, 3 selected with 1 outside the shown class gives 3, and deselecting one gives 2.
        val selectedCount = allAccounts.count { current -> current.isForType(it.type) }
        emitContent(
            it.copy(
                filteredAccounts = filteredAccounts,
                selectedCount = selectedCount,
                allAccounts = allAccounts
            )
        )
        analyticsTracker.logUserSettingsAction(
            if (selected) "add_account" else "remove_account",
            it.type.name,
            it.flowType
        )
    }

    /**
     * Refuses to save when nothing is selected for the type, emitting AtLeastOneAccountRequired
     * and leaving state unchanged.
     */
    fun save() = launchWithContent { state ->
        if (state.selectedCount == 0) {
            return@launchWithContent emitEvent(AtLeastOneAccountRequired)
        }

        // Flags the save as in progress before the call.
        emitContent(state.copy(proceedingSave = true))
        try {
            saveAccounts.execute(state.allAccounts)
            when (state.type) {
                EXPENSES -> emitEvent(OnExpenseAccountsSaved)
                MILEAGE -> emitEvent(OnMileageAccountsSaved)
            }
        } catch (t: Throwable) {
            // Any failure is reported as OnSaveFailed and not rethrown.
            emitEvent(OnSaveFailed)
        } finally {
            // Resets from the state captured when save began, on both success and failure, and the
            // analytics call below is logged either way.
            emitContent(state.copy(proceedingSave = false))
            analyticsTracker.logUserSettingsAction("update_accounts", state.type.name, state.flowType)
        }
    }

    /**
     * Chooses which accounts count as selected and which saved event save emits.
     */
    enum class Type {
        EXPENSES,
        MILEAGE
    }
}
