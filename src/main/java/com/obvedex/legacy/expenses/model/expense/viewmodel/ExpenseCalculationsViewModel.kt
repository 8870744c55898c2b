/*
 * Turns an expense's line items into formatted subtotal, tax and total strings. All of them are
 * computed once in the constructor, so the public fields are ready to read afterwards. The first
 * line item's tax-included flag picks inclusive or exclusive maths for every item. For a non-base
 * expense currency, totalAmount switches to the converted reimbursement sum, and the unconverted
 * total moves into totalInPurchaseCurrency next to the rate.
 */
package com.obvedex.legacy.expenses.model.expense.viewmodel

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.model.startup.InitialData
import kotlin.math.abs
import kotlin.math.absoluteValue

class ExpenseCalculationsViewModel(expense: Expense, initialData: InitialData?) {

    var subtotalAmount = "0.00"
    var taxAmount = "0.00"
    var totalAmount = "0.00"
    var subtotalLabelResId = R.string.subtotal_incl_label
    var mainCurrencyName = ""
    var showTaxSection: Boolean = false
    var showExchangeRateGroup = false
    var exchangeRateFromXe: String? = null
    var totalInPurchaseCurrency: String? = null

    init {
        // This flag only drives visibility; the tax below is computed from the rates whatever it
        // says.
        showTaxSection = initialData?.appFeatures?.isTaxRateRequired ?: false
        mainCurrencyName = initialData?.orgCurrency ?: ""
        val subtotal: Double
        val tax: Double
        val total: Double
        // Only the first item decides the mode. An empty list falls to the exclusive branch, where
        // every sum is zero.
        if (expense.lineItems.firstOrNull()?.isTaxIncluded == true) {
            // tax inclusive
            subtotalLabelResId = R.string.subtotal_incl_label
            subtotal = expense.lineItems.sumOf { it.editableTotal ?: 0.0 }
            tax = expense.lineItems.sumOf {
                // The percent becomes a fraction; with no initialData or no rate for the code it
                // is 0, giving no tax.
                val taxRate = (initialData?.getTaxRatePercent(it.taxTypeCode) ?: 0.0) / 100
                val totalValue = it.editableTotal ?: 0.0
                // Tax is extracted from the gross amount: 110 at 10% gives 110 * 0.1 / 1.1 = 10.
                if (taxRate > 0) totalValue * taxRate / (1 + taxRate) else 0.0
            }
            total = subtotal
        } else {
            // tax exclusive
            subtotalLabelResId = R.string.subtotal_excl_label
            subtotal = expense.lineItems.sumOf { it.editableTotal ?: 0.0 }
            tax = expense.lineItems.sumOf {
                val taxRate = (initialData?.getTaxRatePercent(it.taxTypeCode) ?: 0.0) / 100
                val subTotalValue = it.editableTotal ?: 0.0
                // Tax is added on top of the net amount: 100 at 10% gives 10, so the total becomes
                // 110.
                subTotalValue * taxRate
            }
            total = subtotal + tax
        }
        subtotalAmount = DecimalFormatter.formatNumber(subtotal)
        taxAmount = DecimalFormatter.formatNumber(tax)

        // The exchange rate row is shown only when a non-base currency is selected
        val expenseCurrency = expense.expenseCurrency
        // A null currency is handled the same way as the base currency.
        if (expenseCurrency != null && !expenseCurrency.isBaseCurrency) {
            totalAmount = DecimalFormatter.formatNumber(
                calculateReimbursementTotal(
                    expense,
                    initialData
                )
            )
            showExchangeRateGroup = true
            val rate = expenseCurrency.currencyRate ?: 0.0
            // The rate is shown with six decimals; a missing rate shows as zero.
            exchangeRateFromXe = DecimalFormatter.formatNumber(rate, 6)
            totalInPurchaseCurrency =
                expenseCurrency.currencyCode + " " + DecimalFormatter.formatNumber(
                    total
                )
        } else {
            showExchangeRateGroup = false
            totalInPurchaseCurrency = null
            exchangeRateFromXe = null
            totalAmount = DecimalFormatter.formatNumber(total)
        }
    }

    /**
     * Sum of all line items converted with the expense currency rate
     */
    private fun calculateReimbursementTotal(expense: Expense, initialData: InitialData?): Double =
        expense.lineItems.sumOf {
            // Here the inclusive flag defaults to true when there are no items, though the sum is
            // then 0 anyway. The final absoluteValue keeps the reimbursement total non-negative.
            it.calculateTotalWithCurrencyChanges(
                initialData?.appFeatures?.isTaxRateRequired == true,
                expense.lineItems.firstOrNull()?.isTaxIncluded ?: true,
                initialData?.getTaxRatePercent(it.taxTypeCode) ?: 0.0,
                abs(expense.expenseCurrency?.currencyRate ?: 0.0)
            )
        }.absoluteValue
}
