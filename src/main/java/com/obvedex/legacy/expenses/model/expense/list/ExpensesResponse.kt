/*
 * Jackson-mapped page of expenses read from "items", together with its pagination block; both stay
 * null when absent from the JSON.
 */
package com.obvedex.legacy.expenses.model.expense.list

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.Pagination
import com.obvedex.legacy.expenses.model.expense.Expense

class ExpensesResponse {

    @JsonProperty("items")
    val expenses: List<Expense>? = null

    @JsonProperty("pagination")
    val pagination: Pagination? = null
}
