/*
 * Lists the three states an itemize menu entry can take.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit

enum class ItemizeMenuState {
    GONE,
    ITEMIZE,
    REVERT
}
