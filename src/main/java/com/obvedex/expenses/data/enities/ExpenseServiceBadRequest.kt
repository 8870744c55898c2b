/*
 * Serializable body that pairs a bad-request type with its list of property-level problems.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class ExpenseServiceBadRequest(
    val type: BadRequestType,
    val problems: List<ExpenseServiceProblem>
)
