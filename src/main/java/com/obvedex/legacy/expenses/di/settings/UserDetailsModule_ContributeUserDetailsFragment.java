/*
 * Declares an injector subcomponent for UserDetailsFragment and binds its factory into the
 * class-keyed injector factory map, so the fragment is injected by looking up its own class.
 */
package com.obvedex.legacy.expenses.di.settings;

import com.obvedex.legacy.expenses.settings.users.userDetails.UserDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserDetailsModule_ContributeUserDetailsFragment.UserDetailsFragmentSubcomponent.class
)
public abstract class UserDetailsModule_ContributeUserDetailsFragment {
    private UserDetailsModule_ContributeUserDetailsFragment() {}

    @Binds
    @IntoMap
    @ClassKey(UserDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface UserDetailsFragmentSubcomponent extends AndroidInjector<UserDetailsFragment> {
        /**
         * The factory takes the fragment instance and returns the subcomponent that injects it;
         * the binding above exposes it as a wildcard AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserDetailsFragment> {}
    }
}
