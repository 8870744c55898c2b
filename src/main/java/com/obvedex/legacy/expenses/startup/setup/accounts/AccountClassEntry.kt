/*
 * Pairs an account class with whether it is currently selected.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import com.obvedex.legacy.expenses.model.expense.AccountClass

data class AccountClassEntry(val selected: Boolean, val accountClass: AccountClass)
