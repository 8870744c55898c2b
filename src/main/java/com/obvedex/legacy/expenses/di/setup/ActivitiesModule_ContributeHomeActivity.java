/*
 * Registers HomeActivity for class-keyed injection: its subcomponent installs HomeModule,
 * TeamExpensesModule and UserExpensesModule together, and the subcomponent's factory is bound into
 * the injector factory map under HomeActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.home.HomeModule;
import com.obvedex.legacy.expenses.di.home.teamExpenses.TeamExpensesModule;
import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule;
import com.obvedex.legacy.expenses.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeHomeActivity {
    private ActivitiesModule_ContributeHomeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(HomeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

    /**
     * All three modules share one subcomponent, so their bindings are visible to each other and to
     * the activity's injection; a type bound twice across them would make the graph fail to build.
     */
    @Subcomponent(
        modules = {
            HomeModule.class,
            TeamExpensesModule.class,
            UserExpensesModule.class
        }
    )
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeActivity> {}
    }
}
