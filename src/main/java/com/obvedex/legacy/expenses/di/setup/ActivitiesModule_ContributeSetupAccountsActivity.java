/*
 * Makes SetupAccountsActivity injectable by adding its own subcomponent's factory to the
 * class-keyed map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeSetupAccountsActivity.SetupAccountsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSetupAccountsActivity {
    /**
     * Only abstract bindings live here, so no instance is ever created.
     */
    private ActivitiesModule_ContributeSetupAccountsActivity() {}

    /**
     * Keyed by SetupAccountsActivity.class; a duplicate key elsewhere in the same map stops the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupAccountsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupAccountsActivitySubcomponent.Factory factory);

    /**
     * Bindings come from SetupAccountsModule and the parent graph.
     */
    @Subcomponent(modules = SetupAccountsModule.class)
    public interface SetupAccountsActivitySubcomponent extends AndroidInjector<SetupAccountsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupAccountsActivity> {}
    }
}
