/*
 * Makes CaptureReceiptActivity injectable by class: the activity's subcomponent installs
 * CaptureReceiptModule, and its factory is bound into the injector factory map under
 * CaptureReceiptActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.capture.CaptureReceiptModule;
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeCaptureReceiptActivity.CaptureReceiptActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeCaptureReceiptActivity {
    private ActivitiesModule_ContributeCaptureReceiptActivity() {}

    /**
     * The factory is bound through its subcomponent type but exposed in the map as a wildcard
     * injector factory, so lookups need only the activity's class.
     */
    @Binds
    @IntoMap
    @ClassKey(CaptureReceiptActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CaptureReceiptActivitySubcomponent.Factory builder);

    /**
     * CaptureReceiptModule's bindings are added to this subcomponent only, so the activity's
     * injection can use them while the parent component cannot.
     */
    @Subcomponent(
        modules = {
            CaptureReceiptModule.class
        }
    )
    public interface CaptureReceiptActivitySubcomponent extends AndroidInjector<CaptureReceiptActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CaptureReceiptActivity> {}
    }
}
