/*
 * Declares the root Dagger graph, scoped @Singleton. It is built from ExpensesModule and the
 * Android injection modules, and it injects the application object. A dependent component such as
 * ExpensesUiComponent sees only the bindings exposed through the getters here, so any app-level
 * object the UI layer needs must have a getter added.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.LegacyExpensesApp;
import com.obvedex.legacy.expenses.analytics.LegacyAnalyticsTracker;
import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;
import com.obvedex.legacy.expenses.di.setup.ActivitiesModule;
import com.obvedex.legacy.expenses.di.setup.FragmentsModule;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    ExpensesModule.class,
    AndroidSupportInjectionModule.class,
    ActivitiesModule.class,
    FragmentsModule.class
})
public interface ExpensesComponent extends AndroidInjector<LegacyExpensesApp> {

  // Injects into a DataManager that was created elsewhere rather than creating a new one, filling
  // its members from this graph.
  void inject(DataManager dataManager);

  Context getApplicationContext();

  SharedPreferences getSharedPreferences();

  DataManager getDataManager();

  PermissionsManager getPermissionsManager();

  ExpenseApiFactory getExpenseApiFactory();

  DispatcherProvider getDispatcherProvider();

  // These analytics accessors have no get prefix, but Dagger matches provision methods by return
  // type, not by name.
  LegacyFirebaseAnalyticsSource firebaseAnalyticsSource();

  LegacyIntercomAnalyticsSource intercomAnalyticsSource();

  LegacyAnalyticsTracker analyticsTracker();
}
