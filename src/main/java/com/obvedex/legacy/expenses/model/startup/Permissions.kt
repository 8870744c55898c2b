/*
 * Jackson maps the permission JSON onto these properties by fixed keys. Each section starts as a
 * default instance, so a missing key leaves a usable object rather than null. Errors sit alongside
 * the permissions.
 */
package com.obvedex.legacy.expenses.model.startup

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.error.Error

open class Permissions {
    /**
     * Starts empty, so a response without an errors key reports no errors.
     */
    @JsonProperty("errors")
    open var errors = listOf<Error>()

    @JsonProperty("expenses")
    open var expensesPermissions = ExpensesPermissions()

    @JsonProperty("expensesUsers")
    open var expensesUsersPermissions = ExpensesUsersPermissions()

    @JsonProperty("expensesUserSettings")
    open var expensesUserSettingsPermissions = ExpensesUserSettingsPermissions()

    @JsonProperty("expensesFolders")
    open var expensesFoldersPermissions = ExpensesFoldersPermissions()

    @JsonProperty("expensesProjects")
    open var expensesProjectsPermissions = ExpensesProjectsPermissions()

    @JsonProperty("expensesOrganisations")
    open var expensesOrgPermissions = ExpensesOrgPermissions()

    @JsonProperty("billableExpenses")
    open var expensesBillablePermissions = ExpensesBillablePermissions()

    @JsonProperty("manageUsers")
    open var manageUsersPermissions = ManageUsersPermissions(false)


    /**
     * True once errors holds any entry; the permission sections are not checked.
     */
    fun hasErrors(): Boolean {
        return errors.isNotEmpty()
    }
}
