/*
 * Epoxy list row showing one error message. Each bind copies the current text property into the
 * text view of list_item_expense_error.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemExpenseErrorBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class ExpenseErrorModel(
    var text: String
) : ViewBindingKotlinModel<ListItemExpenseErrorBinding>(
    R.layout.list_item_expense_error
) {

    override fun ListItemExpenseErrorBinding.bind() {
        textView.text = text
    }
}
