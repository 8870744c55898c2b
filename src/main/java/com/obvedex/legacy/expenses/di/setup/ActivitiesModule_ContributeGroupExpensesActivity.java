/*
 * Provides the injector for GroupExpensesActivity: the activity's subcomponent installs
 * GroupExpensesModule, and the subcomponent's factory is bound into the injector factory map keyed
 * by GroupExpensesActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.home.group.GroupExpensesModule;
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeGroupExpensesActivity.GroupExpensesActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeGroupExpensesActivity {
    private ActivitiesModule_ContributeGroupExpensesActivity() {}

    /**
     * Keyed by GroupExpensesActivity.class; any other binding with that key in the same map fails
     * the graph at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupExpensesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupExpensesActivitySubcomponent.Factory builder);

    /**
     * GroupExpensesModule is installed here rather than in the parent, so its bindings apply only
     * while injecting this activity.
     */
    @Subcomponent(
        modules = {
            GroupExpensesModule.class
        }
    )
    public interface GroupExpensesActivitySubcomponent extends AndroidInjector<GroupExpensesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GroupExpensesActivity> {}
    }
}
