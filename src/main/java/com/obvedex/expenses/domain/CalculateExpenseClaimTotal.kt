/*
 * Adds up claim item amounts and tax, then converts them to base currency when the claim currency
 * differs. In tax-included mode the tax already inside each amount is extracted, and in
 * tax-excluded mode tax is added on top. The app features repository only decides whether tax is
 * shown.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.ClaimCurrency
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.ExpenseClaimTotal
import com.obvedex.expenses.domain.models.TotalPurchaseAmount
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository

class CalculateExpenseClaimTotal(private val appFeaturesRepository: AppFeaturesRepository) {

    companion object {
        private const val TO_PERCENT = 100
    }

    suspend fun execute(
        isTaxIncluded: Boolean,
        items: List<ExpenseClaimItem>,
        currency: ClaimCurrency
    ): ExpenseClaimTotal {
        val appFeatures = appFeaturesRepository.getAppFeatures()

        val taxRateRequired = appFeatures.isTaxRateRequired

        var subtotal: Double
        var taxTotal: Double
        var total: Double

        if (isTaxIncluded) {
            subtotal = items.sumOf { it.amount ?: 0.0 }
            taxTotal = items.sumOf {
                // Rates are percentages, and a null amount or rate counts as 0. For example,
                // amount 110 at rate 10 gives fraction 0.1 and tax 110 × 0.1 / 1.1 = 10, while the
                // total stays 110.
                val taxFraction = it.taxRate?.rate?.div(TO_PERCENT) ?: 0.0
                val amount = it.amount ?: 0.0
                if (taxFraction > 0.0)
                    amount * taxFraction / (1 + taxFraction)
                else
                    0.0
            }
            total = subtotal
        } else {
            subtotal = items.sumOf { it.amount ?: 0.0 }
            // Tax is added on top here, so amount 100 at rate 10 adds 10, giving a total of 110.
            taxTotal = items.sumOf { (it.amount ?: 0.0) * ((it.taxRate?.rate ?: 0.0) / TO_PERCENT) }

            total = subtotal + taxTotal
        }

        // When the codes are equal no conversion is needed, so no purchase amount is reported and
        // the sums are kept as they are.
        val totalPurchaseAmount = if (currency.currencyCode != currency.baseCurrencyCode) {
            TotalPurchaseAmount.Value(
                currencyCode = currency.currencyCode,
                purchaseAmount = total,
                exchangeRate = currency.rate
            ).also {
                // The Value keeps the total in the claim currency, because its arguments are read
                // first. Only after that are subtotal, tax and total converted to base currency,
                // e.g. 100 × rate 0.5 = 50.
                subtotal *= currency.rate
                taxTotal *= currency.rate
                total *= currency.rate
            }
        } else {
            TotalPurchaseAmount.Unspecified
        }

        // Amounts are labelled with the base currency code because any conversion has already been
        // applied above.
        return ExpenseClaimTotal.Calculated(
            currencyCode = currency.baseCurrencyCode,
            subtotalAmount = subtotal,
            showTax = taxRateRequired,
            isTaxIncluded = isTaxIncluded,
            taxAmount = taxTotal,
            totalAmount = total,
            totalPurchaseAmount = totalPurchaseAmount
        )
    }
}
