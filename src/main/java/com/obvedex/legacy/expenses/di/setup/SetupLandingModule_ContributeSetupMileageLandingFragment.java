/*
 * Makes MileageLandingFragment injectable by adding its subcomponent's factory to the class-keyed
 * map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.landing.MileageLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupLandingModule_ContributeSetupMileageLandingFragment.MileageLandingFragmentSubcomponent.class)
public abstract class SetupLandingModule_ContributeSetupMileageLandingFragment {
    /**
     * Holding only abstract bindings, the module never needs an instance.
     */
    private SetupLandingModule_ContributeSetupMileageLandingFragment() {}

    /**
     * The key is MileageLandingFragment.class, so a lookup by that class returns this factory;
     * duplicate keys fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(MileageLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MileageLandingFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed; only parent bindings reach this fragment.
     */
    @Subcomponent
    public interface MileageLandingFragmentSubcomponent extends AndroidInjector<MileageLandingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MileageLandingFragment> {}
    }
}
