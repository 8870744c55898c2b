/*
 * Lets Dagger inject MileageSetupDialogFragment through a generated subcomponent and registers its
 * view model in the ViewModel map.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment
import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MileageSetupDialogModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupMileageDialogFragment(): MileageSetupDialogFragment

    /**
     * The entry is keyed by class, so a lookup for MileageSetupDialogViewModel yields this
     * instance, and each key may be bound only once per component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MileageSetupDialogViewModel::class)
    abstract fun bindViewModel(vm: MileageSetupDialogViewModel): ViewModel
}
