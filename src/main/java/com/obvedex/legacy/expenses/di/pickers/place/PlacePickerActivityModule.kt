/*
 * Adds PlacePickerViewModel to the Dagger ViewModel map keyed by its class, exposing it only as a
 * ViewModel to code that reads the map.
 */
package com.obvedex.legacy.expenses.di.pickers.place

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.place.PlacePickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PlacePickerActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(PlacePickerViewModel::class)
    abstract fun bindViewModel(vm: PlacePickerViewModel): ViewModel
}
