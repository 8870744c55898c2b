/*
 * Registers OrganisationPickerViewModel in the Dagger ViewModel map; its key is the class given to
 * ViewModelKey, so each ViewModel class may appear only once.
 */
package com.obvedex.legacy.expenses.di.pickers.organisations

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class OrganisationPickerActivityModule {

    @Binds
    @IntoMap
    @ViewModelKey(OrganisationPickerViewModel::class)
    abstract fun bindViewModel(vm: OrganisationPickerViewModel): ViewModel
}
