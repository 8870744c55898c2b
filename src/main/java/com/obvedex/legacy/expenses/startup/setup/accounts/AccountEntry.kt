/*
 * Pairs an expense account with a selection flag, plus a factory that derives the flag from the
 * account's own type check.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import com.obvedex.legacy.expenses.model.expense.ExpenseAccount

data class AccountEntry(val selected: Boolean, val account: ExpenseAccount) {
    companion object {
        /**
         * The entry starts selected exactly when account.isForType(type) returns true for the
         * requested type.
         */
        internal fun createFor(type: SetupAccountsViewModel.Type, account: ExpenseAccount) = AccountEntry(
                selected = account.isForType(type),
                account = account
        )
    }
}
