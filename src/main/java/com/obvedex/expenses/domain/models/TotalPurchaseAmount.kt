/*
 * A purchase total: either unspecified, or an amount with its currency and exchange rate.
 */
package com.obvedex.expenses.domain.models

sealed class TotalPurchaseAmount() {
    object Unspecified : TotalPurchaseAmount()
    data class Value(
        val currencyCode: String,
        val purchaseAmount: Double,
        val exchangeRate: Double
    ) : TotalPurchaseAmount()
}
