/*
 * Wires the distance-units setup step, a fragment injector plus a class-keyed ViewModel map entry,
 * both held in the subcomponent of the installing activity.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment
import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SetupDistanceUnitsModule {

    /**
     * The generated fragment subcomponent is a child of the activity's, so the fragment also sees
     * the view-model entry bound below.
     */
    @ContributesAndroidInjector
    abstract fun contributeSetupDistanceUnitsFragment(): SetupDistanceUnitsFragment

    @Binds
    @IntoMap
    @ViewModelKey(SetupDistanceUnitsViewModel::class)
    abstract fun bindViewModel(vm: SetupDistanceUnitsViewModel): ViewModel
}
