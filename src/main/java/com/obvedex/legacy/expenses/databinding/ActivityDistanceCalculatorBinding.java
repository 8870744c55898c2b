/*
 * Binds the activity_distance_calculator layout. Under a CoordinatorLayout root it holds an app
 * bar and toolbar, a map fragment container with a map image, origin and destination location
 * fields, a blank-state image and text, a progress bar, a divider, a trip container, and included
 * bottom and error layouts. bind looks up thirteen IDs in alphabetical order, turns the four
 * included layouts into nested bindings as it goes, and returns everything together. The first
 * absent ID aborts with a NullPointerException naming it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvedex.legacy.expenses.R;

public final class ActivityDistanceCalculatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView blankStartAndEndLocationImage;

  @NonNull
  public final TextView blankStartAndEndLocationText;

  /**
   * Shares the ListItemLocationFieldBinding type with originLocation; the two differ only in the
   * include ID bind found them under.
   */
  @NonNull
  public final ListItemLocationFieldBinding destinationLocation;

  /**
   * Typed as a plain View, so any view class under the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IncludeDistanceCalculatorBottomBinding includeDistanceCalculatorBottom;

  @NonNull
  public final LayoutErrorBinding includeErrorLayout;

  /**
   * The container for the map fragment; this binding only finds it and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ListItemLocationFieldBinding originLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout tripContainer;

  /**
   * Takes the root and then thirteen values in lookup order. Only bind calls this, after all
   * thirteen lookups have succeeded.
   */
  private ActivityDistanceCalculatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView blankStartAndEndLocationImage,
      @NonNull TextView blankStartAndEndLocationText,
      @NonNull ListItemLocationFieldBinding destinationLocation, @NonNull View divider,
      @NonNull IncludeDistanceCalculatorBottomBinding includeDistanceCalculatorBottom,
      @NonNull LayoutErrorBinding includeErrorLayout, @NonNull FragmentContainerView map,
      @NonNull ImageView mapImage, @NonNull ListItemLocationFieldBinding originLocation,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout tripContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankStartAndEndLocationImage = blankStartAndEndLocationImage;
    this.blankStartAndEndLocationText = blankStartAndEndLocationText;
    this.destinationLocation = destinationLocation;
    this.divider = divider;
    this.includeDistanceCalculatorBottom = includeDistanceCalculatorBottom;
    this.includeErrorLayout = includeErrorLayout;
    this.map = map;
    this.mapImage = mapImage;
    this.originLocation = originLocation;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tripContainer = tripContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent. A true
    // flag later requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_distance_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Lookups go alphabetically rather than by position in the layout, so the reported view is the
    // alphabetically first missing one. With map and toolbar both absent, the message names map.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blank_start_and_end_location_image;
      ImageView blankStartAndEndLocationImage = rootView.findViewById(id);
      if (blankStartAndEndLocationImage == null) {
        break missingId;
      }

      id = R.id.blank_start_and_end_location_text;
      TextView blankStartAndEndLocationText = rootView.findViewById(id);
      if (blankStartAndEndLocationText == null) {
        break missingId;
      }

      id = R.id.destination_location;
      // Kept only as a raw View long enough to wrap it; the stored field is the nested binding
      // built on the next line.
      View destinationLocation = rootView.findViewById(id);
      if (destinationLocation == null) {
        break missingId;
      }
      ListItemLocationFieldBinding binding_destinationLocation = ListItemLocationFieldBinding.bind(destinationLocation);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_distance_calculator_bottom;
      View includeDistanceCalculatorBottom = rootView.findViewById(id);
      if (includeDistanceCalculatorBottom == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If it throws, its exception propagates from
      // here before later IDs such as map or toolbar are checked.
      IncludeDistanceCalculatorBottomBinding binding_includeDistanceCalculatorBottom = IncludeDistanceCalculatorBottomBinding.bind(includeDistanceCalculatorBottom);

      id = R.id.include_error_layout;
      View includeErrorLayout = rootView.findViewById(id);
      if (includeErrorLayout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_includeErrorLayout = LayoutErrorBinding.bind(includeErrorLayout);

      id = R.id.map;
      // findViewById's generic return is cast to FragmentContainerView on assignment, so a view of
      // another class under this ID throws a ClassCastException here.
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = rootView.findViewById(id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.origin_location;
      View originLocation = rootView.findViewById(id);
      if (originLocation == null) {
        break missingId;
      }
      // Uses the same binding type as destinationLocation, applied to the view under
      // origin_location.
      ListItemLocationFieldBinding binding_originLocation = ListItemLocationFieldBinding.bind(originLocation);

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trip_container;
      ConstraintLayout tripContainer = rootView.findViewById(id);
      if (tripContainer == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup and nested bind has succeeded. Nested bindings
      // built before a later failed lookup are simply discarded.
      return new ActivityDistanceCalculatorBinding((CoordinatorLayout) rootView, appBar,
          blankStartAndEndLocationImage, blankStartAndEndLocationText,
          binding_destinationLocation, divider, binding_includeDistanceCalculatorBottom,
          binding_includeErrorLayout, map, mapImage, binding_originLocation, progressBar, toolbar,
          tripContainer);
    }
    // Reached from any of the thirteen breaks; id names whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
