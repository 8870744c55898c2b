/*
 * Makes SetupDistanceUnitsFragment injectable by adding its subcomponent's factory, keyed by the
 * fragment class, to the map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.distance.units.SetupDistanceUnitsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment.SetupDistanceUnitsFragmentSubcomponent.class
)
public abstract class SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment {
    /**
     * The module carries only abstract bindings, so Dagger never instantiates it.
     */
    private SetupDistanceUnitsModule_ContributeSetupDistanceUnitsFragment() {}

    /**
     * A lookup by SetupDistanceUnitsFragment.class returns this factory; a second binding under
     * that key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupDistanceUnitsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupDistanceUnitsFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed, so the fragment receives only bindings from the parent component.
     */
    @Subcomponent
    public interface SetupDistanceUnitsFragmentSubcomponent extends AndroidInjector<SetupDistanceUnitsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupDistanceUnitsFragment> {}
    }
}
