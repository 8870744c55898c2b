/*
 * Builds UpdatePlaceWithCoordinates objects from a PlacesRepository and a DispatcherProvider. The
 * constructor and create only capture the two providers. get() resolves each one, and newInstance
 * hands the repository and the dispatcher provider to the constructor, so every call yields a new
 * object.
 */
package com.obvedex.legacy.expenses.infrastructure.domain;

import com.obvedex.legacy.expenses.infrastructure.data.PlacesRepository;
import com.obvedex.legacy.expenses.utils.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePlaceWithCoordinates_Factory implements Factory<UpdatePlaceWithCoordinates> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public UpdatePlaceWithCoordinates_Factory(Provider<PlacesRepository> placesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdatePlaceWithCoordinates get() {
    // placesRepositoryProvider is queried before dispatcherProvider; an exception from the first
    // leaves the second uncalled.
    return newInstance(placesRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UpdatePlaceWithCoordinates_Factory create(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdatePlaceWithCoordinates_Factory(placesRepositoryProvider, dispatcherProvider);
  }

  /**
   * Argument order matches the constructor: repository first, dispatcher provider second.
   */
  public static UpdatePlaceWithCoordinates newInstance(PlacesRepository placesRepository,
      DispatcherProvider dispatcherProvider) {
    return new UpdatePlaceWithCoordinates(placesRepository, dispatcherProvider);
  }
}
