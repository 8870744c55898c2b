/*
 * Builds PlacesDataSource objects from a Context. The Context is taken from its provider only when
 * get() runs, not when the factory is constructed.
 */
package com.obvedex.legacy.expenses.infrastructure.data.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesDataSource_Factory implements Factory<PlacesDataSource> {
  private final Provider<Context> contextProvider;

  public PlacesDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesDataSource get() {
    // Each call constructs a new PlacesDataSource, so two calls return two distinct objects that
    // may hold different Context values.
    return newInstance(contextProvider.get());
  }

  public static PlacesDataSource_Factory create(Provider<Context> contextProvider) {
    return new PlacesDataSource_Factory(contextProvider);
  }

  public static PlacesDataSource newInstance(Context context) {
    return new PlacesDataSource(context);
  }
}
