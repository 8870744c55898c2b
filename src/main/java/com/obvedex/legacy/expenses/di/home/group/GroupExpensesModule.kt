/*
 * Binds GroupExpensesViewModel into the shared ViewModel map multibinding; the method has no body
 * because Dagger uses only its signature to do the upcast.
 */
package com.obvedex.legacy.expenses.di.home.group

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class GroupExpensesModule {
    @Binds
    @IntoMap
    @ViewModelKey(GroupExpensesViewModel::class)
    abstract fun bindViewModel(vm: GroupExpensesViewModel): ViewModel
}
