/*
 * Wraps ExpensesModule.provideRequestInterceptor as a Dagger Factory. get does not call the
 * DataManager provider directly. It wraps the provider in a Lazy, so no DataManager is built until
 * the interceptor first asks for one. The context, in contrast, is resolved at once, and the
 * static method calls the module and throws if the result is null.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;

import com.obvedex.legacy.expenses.data.DataManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ExpensesModule_ProvideRequestInterceptorFactory implements Factory<Interceptor> {
  private final ExpensesModule module;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Context> contextProvider;

  public ExpensesModule_ProvideRequestInterceptorFactory(ExpensesModule module,
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // DoubleCheck.lazy remembers the first value it gets, so every get on this one Lazy returns
    // the same DataManager even if the underlying provider would build a new one.
    return provideRequestInterceptor(module, DoubleCheck.lazy(dataManagerProvider), contextProvider.get());
  }

  public static ExpensesModule_ProvideRequestInterceptorFactory create(ExpensesModule module,
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    return new ExpensesModule_ProvideRequestInterceptorFactory(module, dataManagerProvider, contextProvider);
  }

  public static Interceptor provideRequestInterceptor(ExpensesModule instance,
      Lazy<DataManager> dataManager, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestInterceptor(dataManager, context));
  }
}
