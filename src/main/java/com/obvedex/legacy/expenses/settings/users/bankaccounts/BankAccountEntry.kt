/*
 * Pairs an organisation bank account with whether it is currently selected, forming one row of the
 * accounts list.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount

data class BankAccountEntry(
  val selected: Boolean,
  val account: OrganisationBankAccount)
{
  companion object {
    /**
     * Plain factory that passes both values straight to the constructor.
     */
    internal fun createFor(selected: Boolean, account: OrganisationBankAccount) =
      BankAccountEntry(selected, account)
  }
}
