/*
 * Adapts ExpensesModule.provideApiFactory to Dagger's Factory interface. Each call to get fetches
 * a context and an interceptor from their providers and passes them to the static
 * provideApiFactory. That method calls the module and throws through
 * Preconditions.checkNotNullFromProvides if the result is null. Any caching comes from how the
 * component wraps this factory.
 */
package com.obvedex.legacy.expenses.di;

import android.content.Context;

import com.obvedex.legacy.expenses.api.ExpenseApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ExpensesModule_ProvideApiFactoryFactory implements Factory<ExpenseApiFactory> {
  private final ExpensesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ExpensesModule_ProvideApiFactoryFactory(ExpensesModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ExpenseApiFactory get() {
    // The context is resolved before the interceptor, and building the interceptor may in turn
    // resolve the context again.
    return provideApiFactory(module, contextProvider.get(), interceptorProvider.get());
  }

  public static ExpensesModule_ProvideApiFactoryFactory create(ExpensesModule module,
      Provider<Context> contextProvider, Provider<Interceptor> interceptorProvider) {
    return new ExpensesModule_ProvideApiFactoryFactory(module, contextProvider, interceptorProvider);
  }

  public static ExpenseApiFactory provideApiFactory(ExpensesModule instance, Context context,
      Interceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiFactory(context, interceptor));
  }
}
