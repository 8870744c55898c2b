/*
 * Registers an injector for UserExpensesFragment: a subcomponent typed to that fragment is
 * declared, and its factory is bound into the injector factory map under
 * UserExpensesFragment.class, where class-based lookups find it.
 */
package com.obvedex.legacy.expenses.di.home.user;

import com.obvedex.legacy.expenses.expense.list.user.UserExpensesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserExpensesModule_ContributeTeamExpensesFragment.UserExpensesFragmentSubcomponent.class
)
public abstract class UserExpensesModule_ContributeTeamExpensesFragment {
    private UserExpensesModule_ContributeTeamExpensesFragment() {}

    @Binds
    @IntoMap
    @ClassKey(UserExpensesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserExpensesFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface UserExpensesFragmentSubcomponent extends AndroidInjector<UserExpensesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserExpensesFragment> {}
    }
}
