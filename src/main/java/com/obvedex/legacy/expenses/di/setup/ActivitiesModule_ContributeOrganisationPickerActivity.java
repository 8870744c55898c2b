/*
 * Makes OrganisationPickerActivity injectable by class: its subcomponent installs
 * OrganisationPickerActivityModule, and the subcomponent factory is bound into the injector
 * factory map under OrganisationPickerActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.organisations.OrganisationPickerActivityModule;
import com.obvedex.legacy.expenses.startup.organisations.OrganisationPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeOrganisationPickerActivity.OrganisationPickerActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeOrganisationPickerActivity {
    private ActivitiesModule_ContributeOrganisationPickerActivity() {}

    /**
     * One map entry keyed by OrganisationPickerActivity.class; the value is the subcomponent
     * factory typed as a wildcard injector factory.
     */
    @Binds
    @IntoMap
    @ClassKey(OrganisationPickerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrganisationPickerActivitySubcomponent.Factory builder);

    /**
     * OrganisationPickerActivityModule's bindings are confined to this subcomponent, so they reach
     * this activity's injection but not the parent component or sibling subcomponents.
     */
    @Subcomponent(
        modules = {
            OrganisationPickerActivityModule.class
        }
    )
    public interface OrganisationPickerActivitySubcomponent extends AndroidInjector<OrganisationPickerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OrganisationPickerActivity> {}
    }
}
