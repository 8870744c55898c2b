/*
 * Holds the string values for expense kinds: expense, mileage and non-reimbursable.
 */
package com.obvedex.legacy.expenses.analytics

object ExpenseType {

    const val EXPENSE = "expense"
    const val MILEAGE = "mileage"
    const val NON_REIMBURSABLE = "non_reimbursable"

}
