/*
 * Contributes HomeViewModel, upcast to ViewModel, as one entry of a Dagger map multibinding keyed
 * by the HomeViewModel class.
 */
package com.obvedex.legacy.expenses.di.home

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.home.HomeViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class HomeModule {
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(vm: HomeViewModel): ViewModel
}
