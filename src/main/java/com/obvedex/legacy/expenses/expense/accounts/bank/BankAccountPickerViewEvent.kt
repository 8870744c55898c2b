package com.obvedex.legacy.expenses.expense.accounts.bank

/**
 * The event the view model emits to tell the activity which account was chosen.
 */
sealed class BankAccountPickerViewEvent {

    data class OnBankAccountSelected(val bankAccountId: String) : BankAccountPickerViewEvent()
}
