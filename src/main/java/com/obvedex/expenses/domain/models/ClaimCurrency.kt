/*
 * Pairs two currency codes with a rate that defaults to 1.0.
 */
package com.obvedex.expenses.domain.models

data class ClaimCurrency(
    val baseCurrencyCode: String,
    val currencyCode: String,
    val rate: Double = 1.0
)
