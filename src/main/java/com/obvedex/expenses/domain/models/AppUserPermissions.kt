/*
 * Gathers a user's permissions into one value, holding a separate permission object per area such
 * as expenses, folders, projects and billable.
 */
package com.obvedex.expenses.domain.models

import com.obvedex.expenses.domain.models.permissions.BillablePermissions
import com.obvedex.expenses.domain.models.permissions.ExpensesPermissions
import com.obvedex.expenses.domain.models.permissions.FoldersPermissions
import com.obvedex.expenses.domain.models.permissions.ManageUsersPermissions
import com.obvedex.expenses.domain.models.permissions.OrgPermissions
import com.obvedex.expenses.domain.models.permissions.ProjectsPermissions
import com.obvedex.expenses.domain.models.permissions.UserSettingsPermissions
import com.obvedex.expenses.domain.models.permissions.UsersPermissions

/**
 * No area is nullable or defaulted, so all eight must be supplied; equality compares each area in
 * turn.
 */
data class AppUserPermissions(
    val expenses: ExpensesPermissions,
    val users: UsersPermissions,
    val userSettings: UserSettingsPermissions,
    val folders: FoldersPermissions,
    val projects: ProjectsPermissions,
    val org: OrgPermissions,
    val billable: BillablePermissions,
    val manageUsers: ManageUsersPermissions,
)
