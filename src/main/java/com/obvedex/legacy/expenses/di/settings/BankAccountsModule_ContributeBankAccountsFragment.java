/*
 * Adds BankAccountsFragment to class-keyed injection by declaring a subcomponent for the fragment
 * and binding its factory into the injector factory map under BankAccountsFragment.class.
 */
package com.obvedex.legacy.expenses.di.settings;

import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = BankAccountsModule_ContributeBankAccountsFragment.BankAccountsFragmentSubcomponent.class
)
public abstract class BankAccountsModule_ContributeBankAccountsFragment {
    private BankAccountsModule_ContributeBankAccountsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(BankAccountsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BankAccountsFragmentSubcomponent.Factory builder);

    /**
     * With no modules of its own, this subcomponent injects the fragment from its parent
     * component's bindings alone.
     */
    @Subcomponent
    public interface BankAccountsFragmentSubcomponent extends AndroidInjector<BankAccountsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BankAccountsFragment> {}
    }
}
