/*
 * Contributes BankAccountPickerViewModel to the Dagger ViewModel map, keyed by its class through
 * ViewModelKey and exposed only as the ViewModel supertype.
 */
package com.obvedex.legacy.expenses.di.pickers.bankaccount

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BankAccountPickerModule {
    @Binds
    @IntoMap
    @ViewModelKey(BankAccountPickerViewModel::class)
    abstract fun bindViewModel(vm: BankAccountPickerViewModel): ViewModel
}
