/*
 * Binds ContactPickerViewModel into the ViewModel map multibinding, keyed by its own class, with
 * Dagger generating the upcast from this abstract signature.
 */
package com.obvedex.legacy.expenses.di.pickers.contacts

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ContactPickerModule {

    @Binds
    @IntoMap
    @ViewModelKey(ContactPickerViewModel::class)
    abstract fun bindViewModel(viewModel: ContactPickerViewModel): ViewModel

}
