package com.obvedex.legacy.expenses.di.setup;

import com.obvedex.legacy.expenses.di.pickers.splash.SplashModule;
import com.obvedex.legacy.expenses.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivitiesModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivitiesModule_ContributeSplashActivity {
    private ActivitiesModule_ContributeSplashActivity() {}

    /**
     * SplashActivity.class maps to this factory; injecting that activity depends on this entry.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    /**
     * SplashModule bindings exist only in this activity's graph and are hidden from the parent.
     */
    @Subcomponent(
        modules = {
            SplashModule.class
        }
    )
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        // Called once per activity injection, with that activity as a bound instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}
