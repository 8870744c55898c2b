/*
 * Jackson-built flag for whether the user may change other users' expense settings, defaulting to
 * false.
 */
package com.obvedex.legacy.expenses.model.startup

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ExpensesUserSettingsPermissions @JsonCreator constructor(@get:JsonProperty("canModifyOthers") var canModifyOthers: Boolean = false)
