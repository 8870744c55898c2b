/*
 * Makes DistanceCalculatorActivity injectable by declaring a subcomponent for it and adding that
 * subcomponent's factory to the class-keyed injector factory map.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.expenses.calculateDistance.DistanceCalculatorModule;
import com.obvedex.legacy.expenses.expense.tripCalculator.DistanceCalculatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeTripCalculatorActivity.DistanceCalculatorActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeTripCalculatorActivity {
    /**
     * Only abstract bindings live here, so no instance is ever created.
     */
    private ActivitiesModule_ContributeTripCalculatorActivity() {}

    /**
     * The key is DistanceCalculatorActivity.class, not the module's name, so lookups must use that
     * class; a duplicate key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(DistanceCalculatorActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DistanceCalculatorActivitySubcomponent.Factory factory);

    /**
     * Bindings come from DistanceCalculatorModule plus the parent graph.
     */
    @Subcomponent(modules = DistanceCalculatorModule.class)
    public interface DistanceCalculatorActivitySubcomponent extends AndroidInjector<DistanceCalculatorActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DistanceCalculatorActivity> {}
    }
}
