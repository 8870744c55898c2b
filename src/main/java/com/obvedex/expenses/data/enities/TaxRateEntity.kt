/*
 * A serializable tax rate: name, type, numeric rate, and five flags marking which account
 * categories it may apply to.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class TaxRateEntity(
    val name: String,
    val type: String,
    val rate: Double,
    val canApplyToAssets: Boolean,
    val canApplyToEquity: Boolean,
    val canApplyToLiabilities: Boolean,
    val canApplyToExpenses: Boolean,
    val canApplyToRevenue: Boolean,
)
