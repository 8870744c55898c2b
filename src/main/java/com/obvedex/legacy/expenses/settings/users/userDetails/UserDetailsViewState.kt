/*
 * Immutable state for one user's details screen: names, expenses role, role lock flag, assigned
 * account names and the count of available accounts.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import com.obvedex.legacy.expenses.model.startup.OrgUser

/**
 * Only savingUserRole has a default, false, so every other field must be supplied on construction.
 */
data class UserDetailsViewState (
    val userName: String,
    val firstName: String,
    val userRole: OrgUser.ExpensesRole,
    val showBankAccounts: Boolean,
    val userRoleLocked:Boolean,
    val listOfAssignedAccounts: List<String>,
    val savingUserRole: Boolean = false,
    val numberOfAvailableAccounts:Int)
