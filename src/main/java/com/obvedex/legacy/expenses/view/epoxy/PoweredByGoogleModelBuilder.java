/*
 * Declares the chainable setters for a row in an Epoxy list that takes no data. Only lifecycle
 * listeners, id, layout and grid span can be set, and every setter returns the builder for
 * chaining.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate epoxy models
 */
public interface PoweredByGoogleModelBuilder {
  PoweredByGoogleModelBuilder onBind(
      OnModelBoundListener<PoweredByGoogleModel_, PoweredByGoogleModel.Holder> listener);

  PoweredByGoogleModelBuilder onUnbind(
      OnModelUnboundListener<PoweredByGoogleModel_, PoweredByGoogleModel.Holder> listener);

  PoweredByGoogleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PoweredByGoogleModel_, PoweredByGoogleModel.Holder> listener);

  /**
   * The onVisibilityChanged listener receives the visible share of the row's height and width as
   * percentages, and the visible size in pixels. It fires only when an EpoxyVisibilityTracker is
   * attached to the list.
   */
  PoweredByGoogleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PoweredByGoogleModel_, PoweredByGoogleModel.Holder> listener);

  PoweredByGoogleModelBuilder id(long id);

  PoweredByGoogleModelBuilder id(@Nullable Number... ids);

  PoweredByGoogleModelBuilder id(long id1, long id2);

  PoweredByGoogleModelBuilder id(@Nullable CharSequence key);

  PoweredByGoogleModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  PoweredByGoogleModelBuilder id(@Nullable CharSequence key, long id2);

  PoweredByGoogleModelBuilder layout(int layoutRes);

  PoweredByGoogleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
