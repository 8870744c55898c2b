/*
 * Epoxy list row showing an expense claim total. bind hides the whole row while the total is
 * NotCalculated, and passes a Calculated total to bindTotal. bindTotal shows the subtotal and tax
 * group only when showTax is set, and shows the exchange-rate group only when a purchase amount is
 * given. It always writes the currency-prefixed total. Every branch sets visibility in both
 * directions, so a reused view never keeps the state from an earlier bind.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.view.View
import com.obvedex.expenses.domain.models.ExpenseClaimTotal
import com.obvedex.expenses.domain.models.TotalPurchaseAmount
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemExpenseClaimTotalBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel
import com.obvedex.expenses.presentation.formatters.format

data class ExpenseClaimTotalModel(
    var expenseClaimTotal: ExpenseClaimTotal = ExpenseClaimTotal.NotCalculated
) : ViewBindingKotlinModel<ListItemExpenseClaimTotalBinding>(
    R.layout.list_item_expense_claim_total
) {

    override fun ListItemExpenseClaimTotalBinding.bind() {

        // Copying the var property into a local val lets the compiler smart-cast it to Calculated
        // inside the branch.
        when (val expenseClaimTotal: ExpenseClaimTotal = expenseClaimTotal) {
            ExpenseClaimTotal.NotCalculated -> {
                // Hide the whole view.
                root.visibility = View.GONE
            }
            is ExpenseClaimTotal.Calculated -> {
                root.visibility = View.VISIBLE
                bindTotal(expenseClaimTotal)
            }
        }
    }

    private fun ListItemExpenseClaimTotalBinding.bindTotal(
        total: ExpenseClaimTotal.Calculated
    ) {

        // Subtotal available only if tax is used for this claim.
        if (total.showTax) {
            // Display the subtotal amount and the tax amount.
            subtotalGroup.visibility = View.VISIBLE
            // isTaxIncluded picks which label to show, saying whether the subtotal includes or
            // excludes tax.
            subtotalLabel.setText(
                if (total.isTaxIncluded) R.string.label_subtotal_incl else R.string.label_subtotal_excl
            )
            subtotalValue.text = total.subtotalAmount.format()
            taxValue.text = total.taxAmount.format()
        } else {
            subtotalGroup.visibility = View.GONE
        }

        when (val totalPurchaseAmount: TotalPurchaseAmount = total.totalPurchaseAmount) {
            is TotalPurchaseAmount.Value -> {
                exchangeRateGroup.visibility = View.VISIBLE
                purchaseAmountValue.text =
                    "${totalPurchaseAmount.currencyCode} ${totalPurchaseAmount.purchaseAmount.format()}"
                // The exchange rate passes 6 to format, while the amounts use format's default.
                exchangeRateValue.text = totalPurchaseAmount.exchangeRate.format(6)
            }
            TotalPurchaseAmount.Unspecified -> {
                exchangeRateGroup.visibility = View.GONE
            }
        }

        // The currency code and formatted amount are joined by one space. For example, code EUR
        // with an amount formatted as 12.50 shows "EUR 12.50".
        totalValue.text = "${total.currencyCode} ${total.totalAmount.format()}"
    }
}
