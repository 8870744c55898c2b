/*
 * Inflates the expense claim summary layout into this LinearLayout, keeps references to its text
 * views and two constraint Groups, and fills them from an ExpenseCalculationsViewModel. The init
 * block must inflate before any lookup, because the views only exist as children once the layout
 * is attached. After construction the caller passes a view model to setContent, which copies its
 * strings into the views and shows or hides the subtotal and exchange-rate sections. Nothing is
 * updated again until setContent is called with another model.
 */
package com.obvedex.legacy.expenses.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.viewmodel.ExpenseCalculationsViewModel
import com.obvedex.legacy.expenses.view.resolveColorStateList

class ExpenseCalculationsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    internal val subtotalLabel: TextView
    internal val expenseExchangeRateFromXeValue: TextView
    internal val expensePurchaseAmountValue: TextView
    internal val subtotalAmount: TextView
    internal val totalCurrency: TextView
    internal val totalAmount: TextView
    internal val taxAmount: TextView
    internal val exchangeRateGroup: Group
    internal val subtotalGroup: Group
    /**
     * Assigned only by setContent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ExpenseCalculationsViewModel

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(R.layout.expense_claim_summary, this, true)
        subtotalLabel = findViewById(R.id.expenseEditSubtotalLabel)
        expenseExchangeRateFromXeValue = findViewById(R.id.expenseExchangeRateFromXeValue)
        expensePurchaseAmountValue = findViewById(R.id.expensePurchaseAmountValue)
        subtotalAmount = findViewById(R.id.expenseSubtotalAmount)
        totalCurrency = findViewById(R.id.expenseTotalCurrency)
        totalAmount = findViewById(R.id.expenseTotalAmount)
        taxAmount = findViewById(R.id.expenseTaxAmount)
        exchangeRateGroup = findViewById(R.id.exchangeRateGroup)
        subtotalGroup = findViewById(R.id.subtotalGroup)
        // The label colour comes from the theme's primary text colour attribute rather than a
        // fixed colour.
        subtotalLabel.setTextColor(
            context.resolveColorStateList(android.R.attr.textColorPrimary)
        )
        // Passing null for all four sides removes any start, top, end or bottom icon, so the label
        // shows text only.
        subtotalLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    fun setContent(viewModel: ExpenseCalculationsViewModel) {
        this.viewModel = viewModel
        // A Group applies its visibility to every view it references, so this one flag shows or
        // hides the whole subtotal and tax block.
        subtotalGroup.visibility = if (viewModel.showTaxSection) VISIBLE else GONE
        // This must be a valid string resource id, or Resources throws NotFoundException.
        subtotalLabel.setText(viewModel.subtotalLabelResId)
        subtotalAmount.text = viewModel.subtotalAmount
        taxAmount.text = viewModel.taxAmount
        totalAmount.text = viewModel.totalAmount
        // The exchange-rate Group is toggled the same way, independently of the tax section.
        exchangeRateGroup.visibility = if (viewModel.showExchangeRateGroup) VISIBLE else GONE
        totalCurrency.text = viewModel.mainCurrencyName
        expenseExchangeRateFromXeValue.text = viewModel.exchangeRateFromXe
        expensePurchaseAmountValue.text = viewModel.totalInPurchaseCurrency
    }
}
