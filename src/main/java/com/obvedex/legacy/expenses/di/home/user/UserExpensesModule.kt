/*
 * Registers UserExpensesViewModel under its class key in the Dagger ViewModel map and has Dagger
 * Android generate an injector for UserExpensesFragment.
 */
package com.obvedex.legacy.expenses.di.home.user

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserExpensesModule {
    @Binds
    @IntoMap
    @ViewModelKey(UserExpensesViewModel::class)
    abstract fun bindViewModel(vm: UserExpensesViewModel): ViewModel

    /**
     * The return type UserExpensesFragment decides which fragment the generated injector serves;
     * the method name only shapes the names of generated classes.
     */
    @ContributesAndroidInjector
    abstract fun contributeTeamExpensesFragment(): UserExpensesFragment
}
