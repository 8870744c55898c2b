/*
 * Picker state: the shown, possibly filtered accounts and the selected account id, or null.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank

import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount

data class BankAccountPickerViewState(
    val accounts: List<OrganisationBankAccount> = emptyList(),
    val selectedAccountId: String? = null,
)
