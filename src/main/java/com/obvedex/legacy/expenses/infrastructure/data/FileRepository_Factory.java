/*
 * Builds FileRepository objects from an Android Context; get pulls the Context from the provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepository_Factory implements Factory<FileRepository> {
  private final Provider<Context> contextProvider;

  public FileRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRepository get() {
    // Which Context is passed, application or activity, depends entirely on how the provider is
    // bound.
    return newInstance(contextProvider.get());
  }

  public static FileRepository_Factory create(Provider<Context> contextProvider) {
    return new FileRepository_Factory(contextProvider);
  }

  public static FileRepository newInstance(Context context) {
    return new FileRepository(context);
  }
}
