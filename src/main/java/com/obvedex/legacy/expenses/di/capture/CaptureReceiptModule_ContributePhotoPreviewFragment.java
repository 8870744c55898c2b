/*
 * Gives PhotoPreviewFragment its own injector: this module declares a subcomponent typed to the
 * fragment and puts that subcomponent's factory into the injector factory map, keyed by
 * PhotoPreviewFragment.class.
 */
package com.obvedex.legacy.expenses.di.capture;

import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = CaptureReceiptModule_ContributePhotoPreviewFragment.PhotoPreviewFragmentSubcomponent.class
)
public abstract class CaptureReceiptModule_ContributePhotoPreviewFragment {
    /**
     * The constructor is private because the module only carries abstract declarations and is
     * never instantiated.
     */
    private CaptureReceiptModule_ContributePhotoPreviewFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PhotoPreviewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoPreviewFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PhotoPreviewFragmentSubcomponent extends AndroidInjector<PhotoPreviewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoPreviewFragment> {}
    }
}
