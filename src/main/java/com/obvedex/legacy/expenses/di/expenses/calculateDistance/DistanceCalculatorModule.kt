/*
 * Adds DistanceCalculatorViewModel to the Dagger ViewModel map under its own class key; a second
 * entry with the same key in one graph fails Dagger's compile-time check.
 */
package com.obvedex.legacy.expenses.di.expenses.calculateDistance

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class DistanceCalculatorModule {
    @Binds
    @IntoMap
    @ViewModelKey(DistanceCalculatorViewModel::class)
    abstract fun bindViewModel(vm: DistanceCalculatorViewModel): ViewModel
}
