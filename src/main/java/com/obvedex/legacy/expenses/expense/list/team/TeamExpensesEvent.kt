/*
 * Defines the navigation targets the team expenses screen can emit. Each target carries the
 * expense id, or for the user screen the user's id and display name.
 */
package com.obvedex.legacy.expenses.expense.list.team

sealed class TeamExpensesEvent {
    data class ShowUserExpensesScreen(val userId: String, val userName: String) : TeamExpensesEvent()
    data class ShowExpenseEdit(val expenseId: String) : TeamExpensesEvent()
    data class ShowExpenseView(val expenseId: String) : TeamExpensesEvent()
    data class ShowDistanceEdit(val expenseId: String) : TeamExpensesEvent()
    data class ShowDistanceView(val expenseId: String) : TeamExpensesEvent()
}
