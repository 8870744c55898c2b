/*
 * Immutable screen state rendered by ExpensesController; the defaults describe an idle, empty list
 * that may still load more.
 */
package com.obvedex.legacy.expenses.expense.list.group

import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense

data class ExpensesViewState(
        val distanceClaimUnit: DistanceUnit?,
        val expenses: List<Expense> = emptyList(),
        val loading: Boolean = false,
        val lastError: Throwable? = null,
        val canLoadMore: Boolean = true
)
