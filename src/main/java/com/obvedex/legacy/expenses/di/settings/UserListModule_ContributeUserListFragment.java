/*
 * Sets up injection for UserListFragment: a subcomponent is declared for the fragment and its
 * factory is bound into the injector factory map keyed by UserListFragment.class.
 */
package com.obvedex.legacy.expenses.di.settings;

import com.obvedex.legacy.expenses.settings.users.UserListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = UserListModule_ContributeUserListFragment.UserListFragmentSubcomponent.class
)
public abstract class UserListModule_ContributeUserListFragment {
    private UserListModule_ContributeUserListFragment() {}

    @Binds
    @IntoMap
    @ClassKey(UserListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserListFragment> {}
    }
}
