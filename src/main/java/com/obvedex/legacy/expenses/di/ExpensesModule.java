/*
 * Supplies the app-wide objects for ExpensesComponent, each marked @Singleton so the component
 * builds it once and reuses it. Every binding relies on the application context stored by the
 * constructor. The request interceptor needs that context and a lazily resolved DataManager, and
 * the API factory needs the context and that interceptor.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvedex.legacy.expenses.api.ExpenseApiFactory;
import com.obvedex.legacy.expenses.api.ExpenseRequestInterceptor;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.data.LegacyFirebaseAnalyticsSource;
import com.obvedex.legacy.expenses.data.LegacyIntercomAnalyticsSource;
import com.obvedex.legacy.expenses.permission.PermissionsManager;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;
import com.obvedex.legacy.expenses.utils.DispatcherProviderImpl;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Interceptor;

@Module
public class ExpensesModule {

  private final Context mContext;

  public ExpensesModule(Context context) {
    // Storing the application context means the singletons never keep a reference to the caller's
    // own context, such as an activity.
    mContext = context.getApplicationContext();
  }

  @Singleton
  @Provides
  Context provideApplicationContext() {
    return mContext;
  }

  @Singleton
  @Provides
  LegacyFirebaseAnalyticsSource provideFirebaseAnalyticsSource() {
    return new LegacyFirebaseAnalyticsSource(mContext);
  }

  @Singleton
  @Provides
  LegacyIntercomAnalyticsSource provideIntercomAnalyticsDataSource() {
    return new LegacyIntercomAnalyticsSource();
  }

  @Singleton
  @Provides
  DispatcherProvider provideDispatcherProvider() {
    return new DispatcherProviderImpl();
  }

  @Singleton
  @Provides
  SharedPreferences provideSharedPreferences(Context context) {
    // Every object that injects SharedPreferences reads and writes this one private preferences
    // file.
    return context.getSharedPreferences("expenses_params.pref", Context.MODE_PRIVATE);
  }

  @Singleton
  @Provides
  Interceptor provideRequestInterceptor(Lazy<DataManager> dataManager,
      Context context) {
    return new ExpenseRequestInterceptor(dataManager, context);
  }

  @Singleton
  @Provides
  ExpenseApiFactory provideApiFactory(Context context, Interceptor interceptor) {
    return new ExpenseApiFactory(false, context, interceptor);
  }

  @Singleton
  @Provides
  PermissionsManager providePermissionsManager() {
    return new PermissionsManager();
  }

  @Singleton
  @Provides
  DataManager provideDataManager(Context context) {
    DataManager dataManager = new DataManager(context);
    // init runs before the instance is returned, so every consumer receives a DataManager that has
    // already been initialized.
    dataManager.init();
    return dataManager;
  }
}
