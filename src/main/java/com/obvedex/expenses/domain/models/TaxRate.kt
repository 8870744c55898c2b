/*
 * Holds a named tax rate and flags for which kinds of account it may apply to.
 */
package com.obvedex.expenses.domain.models

data class TaxRate(
    val id: String,
    val name: String,
    val rate: Double,
    val canApplyToAssets: Boolean,
    val canApplyToEquity: Boolean,
    val canApplyToLiabilities: Boolean,
    val canApplyToExpenses: Boolean,
    val canApplyToRevenue: Boolean,
)
