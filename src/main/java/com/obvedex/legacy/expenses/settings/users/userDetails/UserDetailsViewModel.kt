/*
 * Drives a user details screen: loadUserDetails fetches the user, bank accounts and permission
 * checks, then emits one content state or an error. The loaded user is kept in a field that the
 * click handlers and saveUserRole read, so they do nothing until a load has set it. saveUserRole
 * raises a saving flag, sends the new role, and on success writes the role returned by the server
 * into both the state and the stored user; on failure it remembers the role so saveLastUserRole
 * can send it again.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import androidx.lifecycle.viewModelScope

import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserManageUsersPermissions
import com.obvedex.legacy.expenses.infrastructure.domain.CanAppUserModifyUsersSettings
import com.obvedex.legacy.expenses.infrastructure.domain.GetAssignedToUserBankAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.GetBankAccounts
import com.obvedex.legacy.expenses.infrastructure.domain.GetOrgUserById
import com.obvedex.legacy.expenses.infrastructure.domain.IsNonReimbursableEnabled
import com.obvedex.legacy.expenses.infrastructure.domain.UpdateOrgUser
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.utils.LCEViewModel
import com.obvedex.legacy.expenses.utils.contentOrNull

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserDetailsViewModel @Inject constructor(
    private val getOrgUserById: GetOrgUserById,
    private val updateOrgUser: UpdateOrgUser,
    private val getBankAccounts: GetBankAccounts,
    private val getAssignedToUserBankAccounts: GetAssignedToUserBankAccounts,
    private val isNonReimbursableEnabled: IsNonReimbursableEnabled,
    private val analyticsTracker: LegacyAnalyticsTracker,
    private val canAppUserModifyUsersSettings: CanAppUserModifyUsersSettings,
    private val canAppUserManageUsersPermissions: CanAppUserManageUsersPermissions
) : LCEViewModel<UserDetailsViewState, UserListViewEvent>() {

    private var user: OrgUser? = null
    /**
     * Set only when a save fails and never cleared on a later success, so saveLastUserRole resends
     * the last role that failed.
     */
    private var lastSubmittedOrgRole: OrgUser.ExpensesRole? = null

    fun loadUserDetails(userId: String) = viewModelScope.launch {
        emitLoading()
        try {
            user = getOrgUserById.execute(userId)
            val hasBankFeeds = getBankAccounts.execute().isNotEmpty()
            // All three must hold; evaluation stops at the first false, so with no bank accounts
            // the two permission checks are not called.
            val needToShowNoBankFeedInstruction =
                hasBankFeeds && isNonReimbursableEnabled.execute() && canAppUserModifyUsersSettings.execute()

            // A null user ends in an error state, and the field stays null, so the click handlers
            // and saveUserRole stay inert.
            val userNonNull = user ?: run {
                emitError(IllegalArgumentException())
                return@launch
            }

            // The role is locked if the user itself is locked or the app user may not manage
            // permissions; assigned account names are sorted in natural string order.
            emitContent(UserDetailsViewState(
                userName = userNonNull.mDisplayName ?: "",
                firstName = userNonNull.mFirstName ?: "",
                userRole = userNonNull.expensesRole,
                showBankAccounts = needToShowNoBankFeedInstruction,
                userRoleLocked = userNonNull.isLocked || !canAppUserManageUsersPermissions.execute(),
                listOfAssignedAccounts = getAssignedToUserBankAccounts.execute(userId).map { it.name }
                    .sorted(),
                numberOfAvailableAccounts = getBankAccounts.execute().size
            ))

        } catch (ex: Exception) {
            emitError(ex)
        }

    }

    fun onUserRoleClicked() {
        val currentUser = user

        if (currentUser != null) {
            emitEvent(UserListViewEvent.ShowRolesList(currentUser))
        }
    }

    fun onBankAccountsClicked() {
        val currentUser = user

        // The click is ignored unless the user has an expenses role and both id and display name
        // are present.
        if (currentUser != null && currentUser.hasExpensesRole() && currentUser.mId != null && currentUser.mDisplayName != null) {
            emitEvent(UserListViewEvent.ShowBankAccounts(currentUser.mId, currentUser.mDisplayName))
        }
    }

    fun saveUserRole(role: OrgUser.ExpensesRole) = viewModelScope.launch {
        try {
            val currentUser = user ?: return@launch
            // The saving flag is shown only when the current state is content, but the request is
            // sent in any state.
            state.value?.contentOrNull()?.also { emitContent(it.copy(savingUserRole = true)) }
            val updatedUser = updateOrgUser.execute(currentUser.copy(mExpensesRole = role.value))
            // Only the role is taken from the server reply and all other fields keep their local
            // values, so the screen shows the role the server actually stored.
            val savedUser = currentUser.copy(mExpensesRole = updatedUser.mExpensesRole)
            state.value?.contentOrNull()
                ?.also { emitContent(it.copy(userRole = savedUser.expensesRole, savingUserRole = false)) }
            user = savedUser
            analyticsTracker.logSetUserRoleAction(role.name, "settings")
        } catch (exception: Exception) {
            // Any exception, including one from the update call, keeps this role for a retry.
            lastSubmittedOrgRole = role
            state.value?.contentOrNull()?.also { emitContent(it.copy(savingUserRole = false)) }
            emitEvent(UserListViewEvent.ShowRoleUpdateError)
        }
    }

    fun saveLastUserRole() {
        // Does nothing until a save has failed at least once.
        lastSubmittedOrgRole?.also { saveUserRole(it) }
    }
}
