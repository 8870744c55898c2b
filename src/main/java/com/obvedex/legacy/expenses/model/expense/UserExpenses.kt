/*
 * Bundles an optional summary and folder list with a mutable map of expense groups keyed by group
 * type.
 */
package com.obvedex.legacy.expenses.model.expense

import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.model.expense.list.UserExpensesSummary

data class UserExpenses(val expensesSummary: UserExpensesSummary?, val folders: List<Folder>?, val groupedExpenses: MutableMap<ExpensesGroupType, ExpensesGroup>)
