package com.obvedex.legacy.expenses.model.expense.list

import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.model.expense.Folder

/**
 * User's expenses summary, folders and expense groups
 */
data class UserExpensesResponse(
    @JsonProperty("summary") val summary: UserExpensesSummary? = null,
    @JsonProperty("folders") val folders: List<Folder>? = null,
    @JsonProperty("expenseGroups") val expensesGroups: List<ExpensesGroupEntity>? = null
)
