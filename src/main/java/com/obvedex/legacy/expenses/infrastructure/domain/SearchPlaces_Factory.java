/*
 * Builds SearchPlaces objects from a PlacesRepository and a DispatcherProvider: get() pulls one
 * value from each stored provider, and newInstance passes them, repository first, to the
 * SearchPlaces constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPlaces_Factory implements Factory<SearchPlaces> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public SearchPlaces_Factory(Provider<PlacesRepository> placesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchPlaces get() {
    // The providers are consulted on every call, so if they hand out new instances, each
    // SearchPlaces gets its own repository.
    return newInstance(placesRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * create only forwards to the constructor and keeps no state of its own.
   */
  public static SearchPlaces_Factory create(Provider<PlacesRepository> placesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SearchPlaces_Factory(placesRepositoryProvider, dispatcherProvider);
  }

  public static SearchPlaces newInstance(PlacesRepository placesRepository,
      DispatcherProvider dispatcherProvider) {
    return new SearchPlaces(placesRepository, dispatcherProvider);
  }
}
