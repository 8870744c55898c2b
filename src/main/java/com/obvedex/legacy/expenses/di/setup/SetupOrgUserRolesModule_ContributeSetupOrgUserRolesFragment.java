/*
 * Makes SetupOrgUsersRolesFragment injectable by adding its subcomponent's factory to the
 * class-keyed map of injector factories.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.startup.setup.newroles.SetupOrgUsersRolesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment.SetupOrgUsersRolesFragmentSubcomponent.class)
public abstract class SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment {
    /**
     * Only abstract bindings live here, so the module is never instantiated.
     */
    private SetupOrgUserRolesModule_ContributeSetupOrgUserRolesFragment() {}

    /**
     * The key is SetupOrgUsersRolesFragment.class, spelled with "Users"; a lookup must use that
     * class, and duplicate keys fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SetupOrgUsersRolesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetupOrgUsersRolesFragmentSubcomponent.Factory factory);

    /**
     * With no modules, the fragment only sees parent bindings.
     */
    @Subcomponent
    public interface SetupOrgUsersRolesFragmentSubcomponent extends AndroidInjector<SetupOrgUsersRolesFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SetupOrgUsersRolesFragment> {}
    }
}
