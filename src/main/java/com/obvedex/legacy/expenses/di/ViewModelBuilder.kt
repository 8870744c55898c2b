/*
 * Binds ExpensesViewModelFactory as ViewModelProvider.Factory for any component that includes this
 * module.
 */
package com.obvedex.legacy.expenses.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelBuilder {
    @Binds
    internal abstract fun bindViewModelFactory(factory: ExpensesViewModelFactory): ViewModelProvider.Factory
}
