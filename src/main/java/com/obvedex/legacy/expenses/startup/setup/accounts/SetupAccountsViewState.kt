/*
 * Immutable state of the account setup screen, grouping its lists, a count and flags.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount

/**
 * As a data class, copy() derives new states and equality compares all eight fields.
 */
data class SetupAccountsViewState(
    val type: SetupAccountsViewModel.Type,
    val flowType: FlowType,
    val accountClasses: List<AccountClassEntry>,
    val filteredAccounts: List<AccountEntry>,
    val selectedCount: Int,
    val allAccounts: List<ExpenseAccount>,
    val showOnlySelected: Boolean,
    val proceedingSave: Boolean,
)
