/*
 * Registers PlacePickerActivity for injection by declaring a child subcomponent and adding its
 * factory to a class-keyed map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.place.PlacePickerActivityModule;
import com.obvedex.legacy.expenses.expense.place.PlacePickerActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributePlacePickerActivity.PlacePickerActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributePlacePickerActivity {
    /**
     * The module holds only abstract bindings, so Dagger never needs an instance.
     */
    private ActivitiesModule_ContributePlacePickerActivity() {}

    /**
     * A map lookup by PlacePickerActivity.class returns this factory; a second binding with the
     * same key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(PlacePickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PlacePickerActivitySubcomponent.Factory factory);

    /**
     * Injection draws on PlacePickerActivityModule plus bindings visible from the parent
     * component.
     */
    @Subcomponent(modules = PlacePickerActivityModule.class)
    public interface PlacePickerActivitySubcomponent extends AndroidInjector<PlacePickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PlacePickerActivity> {}
    }
}
