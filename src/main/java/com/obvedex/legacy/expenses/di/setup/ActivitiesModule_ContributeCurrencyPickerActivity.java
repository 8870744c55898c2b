/*
 * Registers the injector for CurrencyPickerActivity: its subcomponent installs
 * CurrencyPickerModule, and the subcomponent factory is bound into the injector factory map keyed
 * by CurrencyPickerActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.currencies.CurrencyPickerModule;
import com.obvedex.legacy.expenses.expense.currency.CurrencyPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeCurrencyPickerActivity.CurrencyPickerActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeCurrencyPickerActivity {
    private ActivitiesModule_ContributeCurrencyPickerActivity() {}

    /**
     * A lookup by CurrencyPickerActivity.class returns this subcomponent factory; a second entry
     * under the same key would be rejected.
     */
    @Binds
    @IntoMap
    @ClassKey(CurrencyPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrencyPickerActivitySubcomponent.Factory builder);

    /**
     * Only this subcomponent sees CurrencyPickerModule's bindings; injecting the activity combines
     * them with whatever the parent component already provides.
     */
    @Subcomponent(
        modules = {
            CurrencyPickerModule.class
        }
    )
    public interface CurrencyPickerActivitySubcomponent extends AndroidInjector<CurrencyPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrencyPickerActivity> {}
    }
}
