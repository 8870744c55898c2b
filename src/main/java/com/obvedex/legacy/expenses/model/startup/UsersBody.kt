/*
 * Wraps the JSON items list of OrgUser; items is nullable, so callers must handle null.
 */
package com.obvedex.legacy.expenses.model.startup

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class UsersBody @JsonCreator constructor(
    @JsonProperty("items")
    val items: List<OrgUser>?
)
