/*
 * Loads the organisation's users and splits them by whether they hold an expenses role, emitting
 * loading first and then content or an error. The three lookups run one after another in a
 * coroutine tied to the view model. Any exception thrown while loading or mapping becomes the
 * error state. Taps are turned into ShowUserDetails events that carry the user's id and display
 * name.
 */
package com.obvedex.legacy.expenses.settings.users

import androidx.lifecycle.viewModelScope
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings
import com.obvedex.legacy.expenses.infrastructure.domain.GetAppFeatures
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUsers
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.settings.users.models.User
import com.obvedex.legacy.expenses.utils.LCEViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserListViewModel @Inject constructor(
        private val getBankAccounts: GetBankAccounts,
        private val getOrgUsers: GetOrgUsers,
        private val getAppFeatures: GetAppFeatures,
        private val canAppUserModifyUsersSettings: CanAppUserModifyUsersSettings
) : LCEViewModel<UserListViewState, UserListViewEvent>() {


    fun refresh() {
        loadUsers()
    }

    fun showUserDetails(user: User) {
        emitEvent(UserListViewEvent.ShowUserDetails(user.id, user.fullName))
    }

    private fun loadUsers() = viewModelScope.launch {

        emitLoading()

        try {

            val bankAccounts = getBankAccounts.execute()
            val orgUsers = getOrgUsers.execute()
            val appFeatures = getAppFeatures.execute()

            val nonReimbursableIsEnabled = appFeatures.isNonReimbursableExpensesEnabled && bankAccounts.isNotEmpty()

            val usersWithAccess = orgUsers.filter { it.hasExpensesRole() }.map { toUiModel(it) }
            val usersWithoutAccess = orgUsers.filter { !it.hasExpensesRole() }.map { toUiModel(it) }

            // The && short-circuits, so the permission lookup runs only when the feature is
            // enabled and at least one bank account exists. All three must hold for bank accounts
            // to be shown.
            val canModifyUsersSettings = nonReimbursableIsEnabled && canAppUserModifyUsersSettings.execute()

            emitContent(
                    UserListViewState(
                            usersWithAccess,
                            usersWithoutAccess,
                            areBankAccountsVisible = canModifyUsersSettings
                    )
            )
        } catch (e: Throwable) {
            emitError(e)
        }
    }

    /**
     * A user with no id or display name throws, which fails the whole load rather than skipping
     * that user. Missing initials become empty, and missing bank account ids count as 0.
     */
    private fun toUiModel(orgUser: OrgUser): User = User(
            id = orgUser.mId ?: error("User must have ID"),
            initials = orgUser.mInitials ?: "",
            color = orgUser.avatarColor,
            fullName = orgUser.mDisplayName ?: error("User must have display name"),
            role = orgUser.expensesRole,
            numberOfBankAccounts = orgUser.bankAccountIds?.size ?: 0
    )
}
