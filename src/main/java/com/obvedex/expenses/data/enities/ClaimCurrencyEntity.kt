/*
 * Serializable record pairing a currency code with its base code and an optional, nullable rate.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class ClaimCurrencyEntity(
    val baseCurrencyCode: String,
    val currencyCode: String,
    val currencyRate: Double?,
)
