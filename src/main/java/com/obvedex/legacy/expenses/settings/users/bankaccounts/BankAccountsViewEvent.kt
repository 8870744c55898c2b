/*
 * Two event objects: bank accounts were saved, or saving failed.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

sealed class BankAccountsViewEvent {
    object OnBankAccountsSaved : BankAccountsViewEvent()
    object OnSaveFailed : BankAccountsViewEvent()
}
