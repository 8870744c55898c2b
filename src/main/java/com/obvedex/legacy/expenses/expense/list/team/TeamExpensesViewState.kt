/*
 * Immutable screen content: user lists keyed by expense group type, an optional distance unit, and
 * a refreshing flag that defaults to false.
 */
package com.obvedex.legacy.expenses.expense.list.team

import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType

data class TeamExpensesViewState(
    val expensesGroups: Map<ExpensesGroupType, List<User>>,
    val distanceClaimUnit: DistanceUnit?,
    val refreshing: Boolean = false
)
