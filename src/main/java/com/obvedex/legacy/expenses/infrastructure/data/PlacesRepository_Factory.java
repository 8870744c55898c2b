/*
 * Creates PlacesRepository objects on top of a PlacesDataSource; create stores the provider, and
 * get resolves it once per call and forwards the result to newInstance, which calls the
 * constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.data;

import com.obvedex.legacy.expenses.infrastructure.data.source.PlacesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesRepository_Factory implements Factory<PlacesRepository> {
  private final Provider<PlacesDataSource> placesDataSourceProvider;

  public PlacesRepository_Factory(Provider<PlacesDataSource> placesDataSourceProvider) {
    this.placesDataSourceProvider = placesDataSourceProvider;
  }

  @Override
  public PlacesRepository get() {
    // Every get makes a new PlacesRepository, even when the provider hands back the same
    // PlacesDataSource each time.
    return newInstance(placesDataSourceProvider.get());
  }

  public static PlacesRepository_Factory create(
      Provider<PlacesDataSource> placesDataSourceProvider) {
    return new PlacesRepository_Factory(placesDataSourceProvider);
  }

  public static PlacesRepository newInstance(PlacesDataSource placesDataSource) {
    return new PlacesRepository(placesDataSource);
  }
}
