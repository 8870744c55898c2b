/*
 * Plain string claim types passed as expenseClaimType to AnalyticsTracker.
 */
package com.obvedex.expenses.presentation.analytics

object ExpenseType {
    const val MILEAGE = "mileage"
    const val EXPENSE = "expense"
    const val NON_REIMBURSABLE = "non_reimbursable"
}
