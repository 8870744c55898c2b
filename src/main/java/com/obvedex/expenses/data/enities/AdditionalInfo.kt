/*
 * Holds optional error details of two kinds for kotlinx serialization.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

/**
 * Null defaults let either field be missing from decoded input.
 */
@Serializable
data class AdditionalInfo(
    val expenseServiceBadRequest: ExpenseServiceBadRequest? = null,
    val permissionsServiceErrors: PermissionsServiceErrors? = null
)
