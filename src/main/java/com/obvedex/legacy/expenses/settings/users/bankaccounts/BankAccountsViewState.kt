/*
 * Immutable bank-account screen state, replaced through copy on each change, never mutated in
 * place.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

data class BankAccountsViewState(val displayName: String,
                                          val accounts: List<BankAccountEntry>,
                                          val showOnlySelected: Boolean,
                                          val proceedingSave: Boolean)
