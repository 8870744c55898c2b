/*
 * A sealed set of events, each a data class that carries only identifiers, so a when over
 * UserExpensesEvent can be exhaustive and events with equal fields compare equal.
 */
package com.obvedex.legacy.expenses.expense.list.user

import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType

sealed class UserExpensesEvent {
    data class ShowExpenseView(val expenseId: String) : UserExpensesEvent()
    data class ShowExpenseEdit(val expenseId: String) : UserExpensesEvent()
    data class ShowDistanceView(val expenseId: String) : UserExpensesEvent()
    data class ShowDistanceEdit(val expenseId: String) : UserExpensesEvent()
    /**
     * Unlike the group case, this one also carries the folder name alongside its id.
     */
    data class ShowFolderExpenses(val userId: String, val folderId: String, val folderName: String) : UserExpensesEvent()
    data class ShowGroupExpenses(val userId: String, val group: ExpensesGroupType) : UserExpensesEvent()
}
