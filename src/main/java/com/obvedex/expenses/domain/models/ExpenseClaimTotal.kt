/*
 * Represents a claim's totals as either not yet calculated or a calculated breakdown in one
 * currency.
 */
package com.obvedex.expenses.domain.models

/**
 * Calculated total data
 */
sealed class ExpenseClaimTotal {
    object NotCalculated : ExpenseClaimTotal()
    /**
     * Holds subtotal, tax and total amounts, plus flags for showing tax.
     */
    data class Calculated(
            val currencyCode: String,
            val subtotalAmount: Double,
            val showTax: Boolean,
            val isTaxIncluded: Boolean,
            val taxAmount: Double,
            val totalAmount: Double,
            val totalPurchaseAmount: TotalPurchaseAmount
    ) : ExpenseClaimTotal()
}
