/*
 * Wires the user details screen by putting UserDetailsViewModel into the Dagger ViewModel map
 * keyed by its class and having Dagger Android generate an injector for UserDetailsFragment.
 */
package com.obvedex.legacy.expenses.di.settings

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment
import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserDetailsModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserDetailsViewModel::class)
    abstract fun bindViewModel(viewModel: UserDetailsViewModel): ViewModel

    /**
     * Dagger builds a subcomponent for UserDetailsFragment at compile time; it inherits the
     * bindings visible to the component that installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeUserDetailsFragment(): UserDetailsFragment
}
