/*
 * Maps the screen type onto an account's two visibility flags, one for expense claims and one for
 * distance claims. Callers can then set or test the flag for the current type without branching
 * themselves.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import com.obvedex.legacy.expenses.model.expense.ExpenseAccount

@Suppress("NOTHING_TO_INLINE")
internal inline fun ExpenseAccount.changeSelectionForType(type: SetupAccountsViewModel.Type,
    selected: Boolean) = when (type) {
  SetupAccountsViewModel.Type.EXPENSES -> setShowInExpenseClaims(selected)
  SetupAccountsViewModel.Type.MILEAGE -> setShowInDistanceClaims(selected)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun ExpenseAccount.isForType(type: SetupAccountsViewModel.Type) =
    when (type) {
      SetupAccountsViewModel.Type.EXPENSES -> showInExpenseClaims()
      SetupAccountsViewModel.Type.MILEAGE -> isShowInDistanceClaims
    }
