/*
 * One-off navigation requests to view or edit an expense or a distance expense, each carrying only
 * the expense id.
 */
package com.obvedex.legacy.expenses.expense.list.group

sealed class ExpensesEvent {

    data class ShowExpenseEdit(
            val expenseId: String
    ) : ExpensesEvent()

    data class ShowExpenseView(
            val expenseId: String
    ) : ExpensesEvent()

    data class ShowDistanceEdit(
            val expenseId: String
    ) : ExpensesEvent()

    data class ShowDistanceView(
            val expenseId: String
    ) : ExpensesEvent()
}
