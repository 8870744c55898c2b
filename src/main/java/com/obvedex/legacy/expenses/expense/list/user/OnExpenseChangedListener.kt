/*
 * Callback contract used to report that an expense has changed.
 */
package com.obvedex.legacy.expenses.expense.list.user

interface OnExpenseChangedListener {

    fun onExpenseChanged()
}
