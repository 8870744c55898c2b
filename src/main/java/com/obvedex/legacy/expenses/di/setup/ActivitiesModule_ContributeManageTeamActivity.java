/*
 * Sets up injection for ManageTeamActivity: the activity's subcomponent installs UserListModule,
 * UserDetailsModule and BankAccountsModule, and its factory is bound into the injector factory map
 * keyed by ManageTeamActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.settings.BankAccountsModule;
import com.obvedex.legacy.expenses.di.settings.UserDetailsModule;
import com.obvedex.legacy.expenses.di.settings.UserListModule;
import com.obvedex.legacy.expenses.settings.users.ManageTeamActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeManageTeamActivity.ManageTeamActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeManageTeamActivity {
    private ActivitiesModule_ContributeManageTeamActivity() {}

    /**
     * The bound value is the subcomponent factory, which the class-keyed map hands out when
     * ManageTeamActivity is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ManageTeamActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageTeamActivitySubcomponent.Factory builder);

    /**
     * The three settings modules join one subcomponent, so their bindings are combined with the
     * parent's for this activity only; the same type bound in two of them would be rejected as a
     * duplicate.
     */
    @Subcomponent(
        modules = {
            UserListModule.class,
            UserDetailsModule.class,
            BankAccountsModule.class
        }
    )
    public interface ManageTeamActivitySubcomponent extends AndroidInjector<ManageTeamActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ManageTeamActivity> {}
    }
}
