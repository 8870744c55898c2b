/*
 * Makes SetupCompleteFragment injectable by adding its subcomponent's factory to the class-keyed
 * map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.SetupCompleteFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupCompleteModule_ContributeSetupCompleteFragment.SetupCompleteFragmentSubcomponent.class)
public abstract class SetupCompleteModule_ContributeSetupCompleteFragment {
    /**
     * Holding only abstract bindings, the module needs no instance.
     */
    private SetupCompleteModule_ContributeSetupCompleteFragment() {}

    /**
     * A lookup by SetupCompleteFragment.class returns this factory; duplicate keys in the map fail
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupCompleteFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupCompleteFragmentSubcomponent.Factory factory);

    /**
     * Without modules, every dependency of the fragment must come from the parent component.
     */
    @Subcomponent
    public interface SetupCompleteFragmentSubcomponent extends AndroidInjector<SetupCompleteFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupCompleteFragment> {}
    }
}
