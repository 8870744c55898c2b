/*
 * Pairs a ViewModel map entry for TeamExpensesViewModel with a generated Dagger Android injector
 * for TeamExpensesFragment, so the fragment and its ViewModel are wired from one module.
 */
package com.obvedex.legacy.expenses.di.home.teamExpenses

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment
import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TeamExpensesModule {
    @Binds
    @IntoMap
    @ViewModelKey(TeamExpensesViewModel::class)
    abstract fun bindViewModel(vm: TeamExpensesViewModel): ViewModel

    /**
     * Dagger generates a subcomponent for this fragment, which can draw on the bindings of
     * whichever component installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeTeamExpensesFragment(): TeamExpensesFragment
}
