/*
 * Closed set of events for the user screens: show a role list for an OrgUser, show bank accounts
 * for a user id and name, or show a role update error.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import com.obvedex.legacy.expenses.model.startup.OrgUser

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class UserListViewEvent {
    data class ShowRolesList(val orgUser: OrgUser) : UserListViewEvent()
    data class ShowBankAccounts(val userId: String,val userName: String) : UserListViewEvent()
    /**
     * It carries no data, so one object instance serves every occurrence.
     */
    object ShowRoleUpdateError: UserListViewEvent()
}
