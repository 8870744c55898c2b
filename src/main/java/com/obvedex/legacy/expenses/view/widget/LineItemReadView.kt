/*
 * Shows one expense line item read-only as an account title, a formatted amount, a combined
 * tax-rate-and-description line and an optional validation error. setContent stores the item and
 * its InitialData, then refreshContent recomputes every text from the private computed properties
 * at that moment. Those properties read the stored item, the InitialData and editMode, so editMode
 * must be set before setContent to affect what is shown. Each property falls back to an empty
 * string or a dash when data is missing, so partial data never throws here.
 */
package com.obvedex.legacy.expenses.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount
import com.obvedex.legacy.expenses.model.expense.LineItem
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.model.startup.InitialData

class LineItemReadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only during a refresh, so changing it later has no visible effect until setContent runs
     * again.
     */
    var editMode = false
    private var lineItem: LineItem? = null
    private var initialData: InitialData? = null
    private var accountTextView: TextView? = null
    private var amountTextView: TextView? = null
    private var taxRateAndDescriptionTextView: TextView? = null
    private var validationErrorTextView: TextView? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater).inflate(R.layout.view_line_item, this, true)
        accountTextView = findViewById(R.id.textAccount)
        amountTextView = findViewById(R.id.textAmount)
        taxRateAndDescriptionTextView = findViewById(R.id.taxRateAndDescription)
        validationErrorTextView = findViewById(R.id.validationError)
    }

    /**
     * Omitting hasValidationError hides any error shown by an earlier call.
     */
    fun setContent(lineItem: LineItem, initialData: InitialData, hasValidationError: Boolean = false) {
        this.lineItem = lineItem
        this.initialData = initialData
        refreshContent(hasValidationError)
    }

    private fun refreshContent(hasValidationError: Boolean) {
        accountTextView?.text = accountTitle
        amountTextView?.text = amount
        setTaxRateAndDescriptionText()
        if (validationErrorTextView != null) {
            if (hasValidationError) {
                // The message is set again every time the error is shown.
                validationErrorTextView!!.text = validationErrorTextView!!.resources.getString(
                    R.string.expense_list_item_validation_failed
                )
                validationErrorTextView!!.visibility = VISIBLE
            } else {
                validationErrorTextView!!.visibility = GONE
            }
        }
    }

    private fun setTaxRateAndDescriptionText() {
        val tax = taxRateText
        val taxAndDescriptionText = formatTaxRateAndDescription(tax, lineItem?.description)
        // The formatter never returns null, so the row is hidden only when there is neither a tax
        // rate nor a description.
        if (taxAndDescriptionText != null && taxAndDescriptionText.isNotEmpty()) {
            taxRateAndDescriptionTextView?.visibility = VISIBLE
            taxRateAndDescriptionTextView?.text = taxAndDescriptionText
        } else {
            taxRateAndDescriptionTextView?.visibility = GONE
        }
    }

    /**
     * Example: tax "GST" and description Taxi give GST • "Taxi"; description only gives "Taxi";
     * tax only gives GST; neither gives an empty string. The separator is added only when
     * something precedes the description, so an empty tax name adds no leading bullet.
     */
    private fun formatTaxRateAndDescription(taxRate: String?, description: String?): String {
        val builder = StringBuilder()
        if (taxRate != null) {
            builder.append(taxRate)
        }
        if (!description.isNullOrEmpty()) {
            if (builder.isNotEmpty()) {
                builder.append(" \u2022 ")
            }
            builder.append(formatDescriptionText(description))
        }
        return builder.toString()
    }

    private val taxRateText: String?
        get() {
            // Stays null unless InitialData requires a tax rate and getTaxRate finds an entry for
            // the item's tax type code; the entry's name is the text shown.
            var taxRateText: String? = null
            val isTaxRateRequired = initialData?.isTaxRateRequired ?: false
            if (lineItem != null && isTaxRateRequired) {
                val taxRate = initialData?.getTaxRate(lineItem!!.taxTypeCode)
                if (taxRate != null) {
                    taxRateText = taxRate.name
                }
            }
            return taxRateText
        }

    private val accountTitle: String
        get() {
            // The dash stays when the item or InitialData is missing, the accountId is null or
            // empty, or no matching expense account is found.
            var textToDisplay = DEFAULT_ACCOUNT_NAME_STRING
            if (lineItem != null && initialData != null) {
                var expenseAccount: ExpenseAccount? = null
                val hasAccount: Boolean = !lineItem!!.accountId.isNullOrEmpty()
                if (hasAccount) {
                    if (initialData != null) {
                        expenseAccount = initialData!!.getExpenseAccount(lineItem!!.accountId)
                    }
                    // This flag changes only how the account formats its title; it does not change
                    // which account is looked up.
                    val canApproveOrActivate = initialData?.canApproveOrActivate() ?: false
                    if (expenseAccount != null) {
                        textToDisplay = expenseAccount.getDisplayTitle(canApproveOrActivate)
                    }
                }
            }
            return textToDisplay
        }

    private val amount: String
        get() {
            // In edit mode editableTotal is shown; otherwise isTaxIncluded chooses
            // totalIncludingTax or totalBeforeTax. A null total formats as 0.0, and a missing item
            // gives an empty string.
            lineItem?.let { lineItem ->
                val value = if (editMode) {
                    lineItem.editableTotal
                } else {
                    if (lineItem.isTaxIncluded) {
                        lineItem.totalIncludingTax
                    } else {
                        lineItem.totalBeforeTax
                    }
                }
                return DecimalFormatter.formatNumber(value ?: 0.0)
            }
            return ""
        }

    private fun formatDescriptionText(description: String?): String {
        // Wraps the description in double quotes, so Taxi becomes "Taxi".
        return "\"${description}\""
    }

    companion object {
        private const val DEFAULT_ACCOUNT_NAME_STRING = "\u2014"
    }
}
