/*
 * Makes UserExpensesActivity injectable by adding its own subcomponent's factory to the
 * class-keyed map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule;
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeUserExpensesActivity.UserExpensesActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeUserExpensesActivity {
    /**
     * The module has only abstract bindings, so no instance is ever created.
     */
    private ActivitiesModule_ContributeUserExpensesActivity() {}

    /**
     * A lookup by UserExpensesActivity.class yields this factory; a duplicate key elsewhere in the
     * map fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(UserExpensesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserExpensesActivitySubcomponent.Factory factory);

    /**
     * Bindings come from UserExpensesModule plus the parent graph.
     */
    @Subcomponent(modules = UserExpensesModule.class)
    public interface UserExpensesActivitySubcomponent extends AndroidInjector<UserExpensesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserExpensesActivity> {}
    }
}
