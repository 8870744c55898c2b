/*
 * Contributes one map entry, CurrencyPickerViewModel keyed by its class, to the ViewModel
 * multibinding that other modules here also fill.
 */
package com.obvedex.legacy.expenses.di.pickers.currencies

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CurrencyPickerModule {

    @Binds
    @IntoMap
    @ViewModelKey(CurrencyPickerViewModel::class)
    abstract fun bindViewModel(vm: CurrencyPickerViewModel): ViewModel
}
