/*
 * Makes SetupCompleteFragment injectable and publishes SetupCompleteViewModel into the ViewModel
 * map of the component that installs this module.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment
import com.obvedex.legacy.expenses.startup.setup.SetupCompleteViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SetupCompleteModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupCompleteFragment(): SetupCompleteFragment

    @Binds
    @IntoMap
    @ViewModelKey(SetupCompleteViewModel::class)
    abstract fun bindViewModel(vm: SetupCompleteViewModel): ViewModel
}
