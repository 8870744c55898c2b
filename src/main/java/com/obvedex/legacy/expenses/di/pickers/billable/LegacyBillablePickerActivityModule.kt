/*
 * Adds LegacyBillablePickerViewModel to the Dagger ViewModel map under its class key; Dagger must
 * be able to construct that class for the graph to compile.
 */
package com.obvedex.legacy.expenses.di.pickers.billable

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LegacyBillablePickerActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(LegacyBillablePickerViewModel::class)
    abstract fun bindViewModel(vm: LegacyBillablePickerViewModel): ViewModel

}
