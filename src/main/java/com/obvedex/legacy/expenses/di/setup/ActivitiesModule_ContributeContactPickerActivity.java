/*
 * Hooks ContactPickerActivity into class-keyed injection: a subcomponent for the activity includes
 * ContactPickerModule, and the subcomponent factory is bound into the injector factory map under
 * ContactPickerActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.contacts.ContactPickerModule;
import com.obvedex.legacy.expenses.expense.contacts.ContactPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeContactPickerActivity.ContactPickerActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeContactPickerActivity {
    /**
     * The private constructor blocks instantiation; the module is only read for its declarations.
     */
    private ActivitiesModule_ContributeContactPickerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(ContactPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactPickerActivitySubcomponent.Factory builder);

    /**
     * Listing ContactPickerModule here confines its bindings to injection of this activity; the
     * parent component does not receive them.
     */
    @Subcomponent(
        modules = {
            ContactPickerModule.class
        }
    )
    public interface ContactPickerActivitySubcomponent extends AndroidInjector<ContactPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactPickerActivity> {}
    }
}
