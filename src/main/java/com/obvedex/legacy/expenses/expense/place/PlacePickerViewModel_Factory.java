/*
 * Builds PlacePickerViewModel instances for Dagger from two providers: one for place search and
 * one for updating a place with coordinates. Each get() call reads both providers again and passes
 * the results to newInstance.
 */
package com.obvedex.legacy.expenses.expense.place;

import com.obvedex.legacy.expenses.infrastructure.domain.SearchPlaces;
import com.obvedex.legacy.expenses.infrastructure.domain.UpdatePlaceWithCoordinates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacePickerViewModel_Factory implements Factory<PlacePickerViewModel> {
  private final Provider<SearchPlaces> searchPlacesProvider;

  private final Provider<UpdatePlaceWithCoordinates> updatePlaceWithCoordinatesProvider;

  public PlacePickerViewModel_Factory(Provider<SearchPlaces> searchPlacesProvider,
      Provider<UpdatePlaceWithCoordinates> updatePlaceWithCoordinatesProvider) {
    this.searchPlacesProvider = searchPlacesProvider;
    this.updatePlaceWithCoordinatesProvider = updatePlaceWithCoordinatesProvider;
  }

  @Override
  public PlacePickerViewModel get() {
    // The search provider is read before the coordinate updater, matching the view model
    // constructor; an exception from either get() stops construction.
    return newInstance(searchPlacesProvider.get(), updatePlaceWithCoordinatesProvider.get());
  }

  public static PlacePickerViewModel_Factory create(
      Provider<SearchPlaces> searchPlacesProvider,
      Provider<UpdatePlaceWithCoordinates> updatePlaceWithCoordinatesProvider) {
    return new PlacePickerViewModel_Factory(searchPlacesProvider, updatePlaceWithCoordinatesProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already holds. Its argument order must
   * track the PlacePickerViewModel constructor.
   */
  public static PlacePickerViewModel newInstance(SearchPlaces searchPlaces,
      UpdatePlaceWithCoordinates updatePlaceWithCoordinates) {
    return new PlacePickerViewModel(searchPlaces, updatePlaceWithCoordinates);
  }
}
