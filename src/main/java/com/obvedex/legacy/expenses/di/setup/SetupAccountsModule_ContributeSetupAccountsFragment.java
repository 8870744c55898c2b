/*
 * Makes SetupAccountsFragment injectable by adding its subcomponent's factory to the class-keyed
 * map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.accounts.SetupAccountsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupAccountsModule_ContributeSetupAccountsFragment.SetupAccountsFragmentSubcomponent.class)
public abstract class SetupAccountsModule_ContributeSetupAccountsFragment {
    /**
     * Only abstract bindings live here, so no instance is ever needed.
     */
    private SetupAccountsModule_ContributeSetupAccountsFragment() {}

    /**
     * A lookup by SetupAccountsFragment.class returns this factory; duplicate keys in this map
     * stop the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupAccountsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupAccountsFragmentSubcomponent.Factory factory);

    /**
     * With no modules of its own, the fragment only sees parent bindings.
     */
    @Subcomponent
    public interface SetupAccountsFragmentSubcomponent extends AndroidInjector<SetupAccountsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupAccountsFragment> {}
    }
}
