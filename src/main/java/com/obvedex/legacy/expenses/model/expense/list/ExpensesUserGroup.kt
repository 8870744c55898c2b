/*
 * Jackson-mapped user group pairing an id with its users; both default to null.
 */
package com.obvedex.legacy.expenses.model.expense.list

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.User

class ExpensesUserGroup {

    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("users")
    var users: List<User>? = null
}
