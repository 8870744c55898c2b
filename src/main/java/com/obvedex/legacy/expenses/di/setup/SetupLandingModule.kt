/*
 * Contributes injectors for two landing fragments and binds no view models, so any view model they
 * obtain must be bound elsewhere in the graph.
 */
package com.obvedex.legacy.expenses.di.setup

import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment
import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SetupLandingModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupLandingFragment(): SetupLandingFragment

    @ContributesAndroidInjector
    abstract fun contributeSetupMileageLandingFragment(): MileageLandingFragment
}
