/*
 * Jackson-built holder for whether the user can manage permissions.
 */
package com.obvedex.legacy.expenses.model.startup

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ManageUsersPermissions @JsonCreator constructor(@JsonProperty("canManagePermissions") val mCanManagePermissions: Boolean)
