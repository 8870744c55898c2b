/*
 * One-off outcomes of a role save, emitted by the view model.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

sealed class SetupOrgUserRolesEvent {
    object OnOrgUsersRolesSaved : SetupOrgUserRolesEvent()
    object FailedToSaveOrgUsersRoles : SetupOrgUserRolesEvent()
}
