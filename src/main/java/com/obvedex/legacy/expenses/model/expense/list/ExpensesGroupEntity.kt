/*
 * Jackson-mapped expense group holding its id, the expenses read from "items", and a showMore flag
 * that defaults to false.
 */
package com.obvedex.legacy.expenses.model.expense.list

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.expense.Expense

class ExpensesGroupEntity {

    @JsonProperty("items")
    val expenses: List<Expense>? = null

    @JsonProperty("id")
    val id: String? = null

    @JsonProperty("showMore")
    val showMore: Boolean = false

}
