/*
 * Holds a loaded user's expenses and distance unit, plus a flag that refresh sets and a completed
 * load clears.
 */
package com.obvedex.legacy.expenses.expense.list.user

import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.UserExpenses

data class UserExpensesViewState(
        val userExpenses: UserExpenses,
        val distanceClaimUnit: DistanceUnit?,
        val refreshing: Boolean = false
)
