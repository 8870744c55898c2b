/*
 * Makes ReceiptAnalysisFragment injectable by adding its subcomponent's factory to the class-keyed
 * map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment.ReceiptAnalysisFragmentSubcomponent.class)
public abstract class SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment {
    /**
     * With only abstract bindings, the module is never instantiated.
     */
    private SetupReceiptAnalysisModule_ContributeReceiptAnalysisFragment() {}

    /**
     * A lookup by ReceiptAnalysisFragment.class returns this factory; a second binding with that
     * key stops the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ReceiptAnalysisFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptAnalysisFragmentSubcomponent.Factory factory);

    /**
     * No modules are installed, so every dependency of the fragment must come from the parent
     * component.
     */
    @Subcomponent
    public interface ReceiptAnalysisFragmentSubcomponent extends AndroidInjector<ReceiptAnalysisFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReceiptAnalysisFragment> {}
    }
}
