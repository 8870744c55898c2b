/*
 * Converts the stored permissions entity, which keeps each permission area as a map from flag name
 * to Boolean, into typed domain permission objects. mapToDomain hands each map to a private
 * builder for its area. Each builder reads fixed keys and turns a missing key into false, so an
 * empty map yields an object with every flag off.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.AppUserPermissionsEntity
import com.obvedex.expenses.domain.models.AppUserPermissions
import com.obvedex.expenses.domain.models.permissions.BillablePermissions
import com.obvedex.expenses.domain.models.permissions.ExpensesPermissions
import com.obvedex.expenses.domain.models.permissions.FoldersPermissions
import com.obvedex.expenses.domain.models.permissions.ManageUsersPermissions
import com.obvedex.expenses.domain.models.permissions.OrgPermissions
import com.obvedex.expenses.domain.models.permissions.ProjectsPermissions
import com.obvedex.expenses.domain.models.permissions.UserSettingsPermissions
import com.obvedex.expenses.domain.models.permissions.UsersPermissions

/**
 * Entity and domain names differ, for example expensesUsers feeds users and billableExpenses feeds
 * billable, so adding an area needs a map on the entity, a builder below and a slot here.
 */
fun AppUserPermissionsEntity.mapToDomain(): AppUserPermissions {
    return AppUserPermissions(
        expenses = createExpensesPermissions(expensesPermissions = expenses),
        users = createUsersPermissions(usersPermissions = expensesUsers),
        userSettings = createUserSettingsPermissions(userSettingsPermissions = expensesUserSettings),
        folders = createFoldersPermissions(foldersPermissions = expensesFolders),
        projects = createProjectsPermissions(projectsPermissions = expensesProjects),
        org = createOrgPermissions(orgPermissions = expensesOrganisations),
        billable = createBillablePermissions(billablePermissions = billableExpenses),
        manageUsers = createManageUsersPermissions(manageUsersPermissions = manageUsers),
    )
}

/**
 * Keys must match the map's keys exactly, including case, and a misspelt key reads as false
 * instead of failing. Example: a map holding only canViewOwn=true gives canViewOwn true and the
 * other thirteen flags false.
 */
private fun createExpensesPermissions(expensesPermissions: Map<String, Boolean>): ExpensesPermissions {
    return ExpensesPermissions(
        canViewOwn = expensesPermissions["canViewOwn"] ?: false,
        canViewOthers = expensesPermissions["canViewOthers"] ?: false,
        canCreateOwnManually = expensesPermissions["canCreateOwnManually"] ?: false,
        canCreateOwnByTranscription = expensesPermissions["canCreateOwnByTranscription"] ?: false,
        canCreateOthersManually = expensesPermissions["canCreateOthersManually"] ?: false,
        canCreateOthersByTranscription = expensesPermissions["canCreateOthersByTranscription"]
            ?: false,
        canModifyOwn = expensesPermissions["canModifyOwn"] ?: false,
        canModifyOthers = expensesPermissions["canModifyOthers"] ?: false,
        canSubmitOwnManually = expensesPermissions["canSubmitOwnManually"] ?: false,
        canSubmitOthersManually = expensesPermissions["canSubmitOthersManually"] ?: false,
        canSubmitOwnByTranscription = expensesPermissions["canSubmitOwnByTranscription"] ?: false,
        canSubmitOthersByTranscription = expensesPermissions["canSubmitOthersByTranscription"]
            ?: false,
        canApprove = expensesPermissions["canApprove"] ?: false,
        canArchiveOwn = expensesPermissions["canArchiveOwn"] ?: false,
    )
}

/**
 * Uses key names also read by the expenses builder, but from the separate users map, so the two
 * areas never affect each other.
 */
private fun createUsersPermissions(usersPermissions: Map<String, Boolean>): UsersPermissions {
    return UsersPermissions(
        canViewOwn = usersPermissions["canViewOwn"] ?: false,
        canViewOthers = usersPermissions["canViewOthers"] ?: false,
    )
}

/**
 * Only canModifyOthers is read, and any other key in this map is ignored.
 */
private fun createUserSettingsPermissions(userSettingsPermissions: Map<String, Boolean>): UserSettingsPermissions {
    return UserSettingsPermissions(
        canModifyOthers = userSettingsPermissions["canModifyOthers"] ?: false,
    )
}

/**
 * Seven keys are read, and entries under any other key are dropped.
 */
private fun createFoldersPermissions(foldersPermissions: Map<String, Boolean>): FoldersPermissions {
    return FoldersPermissions(
        canViewOwn = foldersPermissions["canViewOwn"] ?: false,
        canViewOthers = foldersPermissions["canViewOthers"] ?: false,
        canCreateOwn = foldersPermissions["canCreateOwn"] ?: false,
        canCreateOthers = foldersPermissions["canCreateOthers"] ?: false,
        canModifyOwn = foldersPermissions["canModifyOwn"] ?: false,
        canModifyOthers = foldersPermissions["canModifyOthers"] ?: false,
        canDeleteOwn = foldersPermissions["canDeleteOwn"] ?: false,
    )
}

/**
 * The two view flags are read independently, so neither implies the other.
 */
private fun createProjectsPermissions(projectsPermissions: Map<String, Boolean>): ProjectsPermissions {
    return ProjectsPermissions(
        canAssociateWithExpense = projectsPermissions["canAssociateWithExpense"] ?: false,
        canViewAll = projectsPermissions["canViewAll"] ?: false,
        canViewAssociatedProjects = projectsPermissions["canViewAssociatedProjects"] ?: false,
    )
}

/**
 * Three keys are read, and extra organisation flags are ignored.
 */
private fun createOrgPermissions(orgPermissions: Map<String, Boolean>): OrgPermissions {
    return OrgPermissions(
        canActivate = orgPermissions["canActivate"] ?: false,
        canSubscribe = orgPermissions["canSubscribe"] ?: false,
        canModifyOwn = orgPermissions["canModifyOwn"] ?: false,
    )
}

/**
 * Uses the same key names as the projects builder, but reads them from the billable map.
 */
private fun createBillablePermissions(billablePermissions: Map<String, Boolean>): BillablePermissions {
    return BillablePermissions(
        canAssociateWithExpense = billablePermissions["canAssociateWithExpense"] ?: false,
        canViewAll = billablePermissions["canViewAll"] ?: false,
    )
}

/**
 * An empty map leaves canManagePermissions false.
 */
private fun createManageUsersPermissions(manageUsersPermissions: Map<String, Boolean>): ManageUsersPermissions {
    return ManageUsersPermissions(
        canManagePermissions = manageUsersPermissions["canManagePermissions"] ?: false
    )
}
