/*
 * Wires the bank accounts settings screen by adding BankAccountsViewModel to the Dagger ViewModel
 * map under its class key and generating a Dagger Android injector for BankAccountsFragment.
 */
package com.obvedex.legacy.expenses.di.settings

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class BankAccountsModule {

    @Binds
    @IntoMap
    @ViewModelKey(BankAccountsViewModel::class)
    abstract fun bindViewModel(viewModel: BankAccountsViewModel): ViewModel

    /**
     * The generated subcomponent injects BankAccountsFragment and can use the bindings of the
     * component that installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeBankAccountsFragment(): BankAccountsFragment
}
