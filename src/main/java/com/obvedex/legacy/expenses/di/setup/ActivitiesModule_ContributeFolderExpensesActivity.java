/*
 * Connects FolderExpensesActivity to class-keyed injection: a subcomponent for the activity
 * installs FolderExpensesModule, and its factory is bound into the injector factory map under
 * FolderExpensesActivity.class.
 */
package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.home.folder.FolderExpensesModule;
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeFolderExpensesActivity.FolderExpensesActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeFolderExpensesActivity {
    private ActivitiesModule_ContributeFolderExpensesActivity() {}

    /**
     * The map key is the activity class, so the injector map resolves this entry from the
     * activity's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(FolderExpensesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FolderExpensesActivitySubcomponent.Factory builder);

    /**
     * FolderExpensesModule's bindings live only in this subcomponent, so they serve this
     * activity's injection and stay hidden from the parent component.
     */
    @Subcomponent(
        modules = {
            FolderExpensesModule.class
        }
    )
    public interface FolderExpensesActivitySubcomponent extends AndroidInjector<FolderExpensesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FolderExpensesActivity> {}
    }
}
