/*
 * Makes MileageSetupDialogFragment injectable by adding a factory for its subcomponent, keyed by
 * the fragment's class, to the injector factory map.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.dialog.MileageSetupDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MileageSetupDialogModule_ContributeSetupMileageDialogFragment.MileageSetupDialogFragmentSubcomponent.class)
public abstract class MileageSetupDialogModule_ContributeSetupMileageDialogFragment {
    /**
     * With only abstract bindings here, Dagger never instantiates the module.
     */
    private MileageSetupDialogModule_ContributeSetupMileageDialogFragment() {}

    /**
     * A lookup by MileageSetupDialogFragment.class returns this factory; a duplicate key fails the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(MileageSetupDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MileageSetupDialogFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed, so the fragment can only receive bindings reachable from the
     * parent component.
     */
    @Subcomponent
    public interface MileageSetupDialogFragmentSubcomponent extends AndroidInjector<MileageSetupDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MileageSetupDialogFragment> {}
    }
}
