/*
 * Makes CameraFragment injectable through the class-keyed map of injector factories: a
 * subcomponent is declared for the fragment, and its factory is bound into that map under
 * CameraFragment.class.
 */
package com.obvedex.legacy.expenses.di.capture;

import com.obvedex.legacy.expenses.expense.capture.CameraFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CaptureReceiptModule_ContributeCaptureReceiptFragment.CameraFragmentSubcomponent.class
)
public abstract class CaptureReceiptModule_ContributeCaptureReceiptFragment {
    private CaptureReceiptModule_ContributeCaptureReceiptFragment() {}

    /**
     * The map value is the subcomponent factory itself; Dagger rejects the graph if another
     * binding puts the same class key into this map.
     */
    @Binds
    @IntoMap
    @ClassKey(CameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CameraFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CameraFragment> {}
    }
}
