/*
 * Contributes SplashViewModel to the Dagger ViewModel map as a single entry keyed by the
 * SplashViewModel class.
 */
package com.obvedex.legacy.expenses.di.pickers.splash

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SplashModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindViewModel(vm: SplashViewModel): ViewModel
}
