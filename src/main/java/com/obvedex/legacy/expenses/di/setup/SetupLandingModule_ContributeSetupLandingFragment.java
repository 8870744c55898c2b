/*
 * Makes SetupLandingFragment injectable by adding its subcomponent's factory to the class-keyed
 * map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.landing.SetupLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupLandingModule_ContributeSetupLandingFragment.SetupLandingFragmentSubcomponent.class)
public abstract class SetupLandingModule_ContributeSetupLandingFragment {
    /**
     * Only abstract bindings live here, so no instance is created.
     */
    private SetupLandingModule_ContributeSetupLandingFragment() {}

    /**
     * A lookup by SetupLandingFragment.class returns this factory; a duplicate key fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupLandingFragmentSubcomponent.Factory factory);

    /**
     * Without modules, the fragment can only receive parent bindings.
     */
    @Subcomponent
    public interface SetupLandingFragmentSubcomponent extends AndroidInjector<SetupLandingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupLandingFragment> {}
    }
}
