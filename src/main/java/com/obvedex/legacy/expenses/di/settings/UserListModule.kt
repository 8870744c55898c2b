/*
 * Wires the user list screen by registering UserListViewModel in the Dagger ViewModel map under
 * its class key and generating a Dagger Android injector for UserListFragment.
 */
package com.obvedex.legacy.expenses.di.settings

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.settings.users.UserListFragment
import com.obvedex.legacy.expenses.settings.users.UserListViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserListModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserListViewModel::class)
    abstract fun bindViewModel(viewModel: UserListViewModel): ViewModel

    /**
     * Dagger generates the injector subcomponent for UserListFragment from this abstract method's
     * return type.
     */
    @ContributesAndroidInjector
    abstract fun contributeUserListFragment(): UserListFragment
}
