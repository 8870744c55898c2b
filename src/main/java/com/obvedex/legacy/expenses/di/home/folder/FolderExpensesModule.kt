/*
 * Puts FolderExpensesViewModel into the Dagger ViewModel map keyed by its class, so code injecting
 * that map can look it up by that class.
 */
package com.obvedex.legacy.expenses.di.home.folder

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class FolderExpensesModule {
    @Binds
    @IntoMap
    @ViewModelKey(FolderExpensesViewModel::class)
    abstract fun bindViewModel(vm: FolderExpensesViewModel): ViewModel
}
