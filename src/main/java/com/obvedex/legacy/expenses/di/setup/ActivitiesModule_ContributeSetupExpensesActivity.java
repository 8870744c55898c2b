/*
 * Makes SetupExpensesActivity injectable by adding a subcomponent factory, keyed by the activity
 * class, to the map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.SetupExpensesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModule_ContributeSetupExpensesActivity.SetupExpensesActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSetupExpensesActivity {
    /**
     * Only abstract bindings live here, so no instance is needed.
     */
    private ActivitiesModule_ContributeSetupExpensesActivity() {}

    /**
     * A map lookup by SetupExpensesActivity.class returns this factory; duplicate keys fail the
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupExpensesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupExpensesActivitySubcomponent.Factory factory);

    /**
     * Six modules are installed, so everything injected into this activity may come from any of
     * them or from the parent graph; SetupAccountsModule is also used by the SetupAccountsActivity
     * subcomponent.
     */
    @Subcomponent(
            modules = {SetupLandingModule.class, SetupReceiptAnalysisModule.class, SetupDistanceUnitsModule.class, SetupAccountsModule.class, SetupOrgUserRolesModule.class, SetupCompleteModule.class}
    )
    public interface SetupExpensesActivitySubcomponent extends AndroidInjector<SetupExpensesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupExpensesActivity> {}
    }
}
