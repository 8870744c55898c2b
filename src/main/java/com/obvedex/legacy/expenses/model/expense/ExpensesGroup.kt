/*
 * Pairs a list of expenses with a flag saying whether more can be shown.
 */
package com.obvedex.legacy.expenses.model.expense

data class ExpensesGroup(
    val expenses: List<Expense>,
    val showMore: Boolean
)
