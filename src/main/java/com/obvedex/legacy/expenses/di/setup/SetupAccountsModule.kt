/*
 * Supplies SetupAccountsFragment's injector and adds SetupAccountsViewModel to the class-keyed
 * ViewModel map wherever this module is installed.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment
import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SetupAccountsModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupAccountsFragment(): SetupAccountsFragment

    /**
     * Because this module is installed under two activities, the entry appears in each of their
     * separate subcomponent maps rather than in a shared parent.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SetupAccountsViewModel::class)
    abstract fun bindViewModel(vm: SetupAccountsViewModel): ViewModel
}
