/*
 * Makes SetupOrgUsersRolesFragment injectable and adds SetupOrgUserRolesViewModel to the ViewModel
 * map of the installing component.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUserRolesViewModel
import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SetupOrgUserRolesModule {
    @ContributesAndroidInjector
    abstract fun contributeSetupOrgUserRolesFragment(): SetupOrgUsersRolesFragment

    /**
     * Dagger reports an error for a second binding with the same key in one component, so this
     * class key must stay unique among the setup modules.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SetupOrgUserRolesViewModel::class)
    abstract fun bindViewModel(vm: SetupOrgUserRolesViewModel): ViewModel
}
