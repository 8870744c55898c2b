/*
 * Users offered for role setup, and whether a save is running.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

import com.obvedex.legacy.expenses.model.startup.OrgUser

data class SetupOrgUserRolesViewState(
    val users: List<OrgUser>,
    val proceedingSave: Boolean
)
