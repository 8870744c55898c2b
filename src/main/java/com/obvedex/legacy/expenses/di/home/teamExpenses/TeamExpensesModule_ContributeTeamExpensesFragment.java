/*
 * Wires TeamExpensesFragment into class-keyed injection: the nested subcomponent injects that
 * fragment, and its factory is bound into the injector factory map under
 * TeamExpensesFragment.class.
 */
package com.obvedex.legacy.expenses.di.home.teamExpenses;

import com.obvedex.legacy.expenses.expense.list.team.TeamExpensesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = TeamExpensesModule_ContributeTeamExpensesFragment.TeamExpensesFragmentSubcomponent.class
)
public abstract class TeamExpensesModule_ContributeTeamExpensesFragment {
    private TeamExpensesModule_ContributeTeamExpensesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TeamExpensesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TeamExpensesFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so it injects the fragment only with bindings
     * visible from its parent component.
     */
    @Subcomponent
    public interface TeamExpensesFragmentSubcomponent extends AndroidInjector<TeamExpensesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamExpensesFragment> {}
    }
}
