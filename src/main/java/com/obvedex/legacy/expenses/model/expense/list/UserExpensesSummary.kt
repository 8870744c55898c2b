package com.obvedex.legacy.expenses.model.expense.list

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Submitted and approved totals of the user's expenses
 */
data class UserExpensesSummary(
    @JsonProperty("submittedTotal") val submittedTotal: Double = 0.0,
    @JsonProperty("approvedTotal") val approvedTotal: Double = 0.0
)
