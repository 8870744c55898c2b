/*
 * Registers BankAccountPickerActivity for class-keyed injection: a subcomponent for the activity
 * installs BankAccountPickerModule, and the subcomponent's factory is bound into the injector
 * factory map under BankAccountPickerActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.bankaccount.BankAccountPickerModule;
import com.obvedex.legacy.expenses.expense.accounts.bank.BankAccountPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeBankAccountPickerActivity.BankAccountPickerActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeBankAccountPickerActivity {
    private ActivitiesModule_ContributeBankAccountPickerActivity() {}

    @Binds
    @IntoMap
    @ClassKey(BankAccountPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BankAccountPickerActivitySubcomponent.Factory builder);

    /**
     * Bindings from BankAccountPickerModule exist only inside this subcomponent, so they are
     * reachable when injecting this activity but not from the parent component.
     */
    @Subcomponent(
        modules = {
            BankAccountPickerModule.class
        }
    )
    public interface BankAccountPickerActivitySubcomponent extends AndroidInjector<BankAccountPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankAccountPickerActivity> {}
    }
}
