/*
 * Declares how LegacyBillablePickerActivity gets injected: its subcomponent installs
 * LegacyBillablePickerActivityModule, and the subcomponent's factory goes into the injector
 * factory map keyed by LegacyBillablePickerActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.billable.LegacyBillablePickerActivityModule;
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeBillablePickerActivity.LegacyBillablePickerActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeBillablePickerActivity {
    private ActivitiesModule_ContributeBillablePickerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(LegacyBillablePickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LegacyBillablePickerActivitySubcomponent.Factory builder);

    /**
     * The activity's subcomponent sees both its parent's bindings and those of
     * LegacyBillablePickerActivityModule; the latter stay confined to this subcomponent and are
     * not visible to the parent.
     */
    @Subcomponent(
        modules = {
            LegacyBillablePickerActivityModule.class
        }
    )
    public interface LegacyBillablePickerActivitySubcomponent extends AndroidInjector<LegacyBillablePickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LegacyBillablePickerActivity> {}
    }
}
