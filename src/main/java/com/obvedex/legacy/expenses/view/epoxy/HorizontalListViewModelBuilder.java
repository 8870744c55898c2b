/*
 * Declares the chainable setters for a horizontal list model, each returning the builder so calls
 * can be strung together. The listener types tie the model class HorizontalListViewModel_ to the
 * HorizontalListView it binds.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Builder interface with setters for the fields of the horizontal list model.
 */
public interface HorizontalListViewModelBuilder {

  /**
   * Set the list of models that will be displayed in the horizontal list.
   */
  HorizontalListViewModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * The parameter is a float, so a fractional value such as 2.5 can be passed.
   */
  HorizontalListViewModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);

  HorizontalListViewModelBuilder hasFixedSize(boolean hasFixedSize);

  HorizontalListViewModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  HorizontalListViewModelBuilder id(long id);

  HorizontalListViewModelBuilder id(long id1, long id2);

  HorizontalListViewModelBuilder id(CharSequence key);

  /**
   * The first key is required and any number of further keys may follow, so id("a", "b", "c")
   * matches this overload.
   */
  HorizontalListViewModelBuilder id(CharSequence key1, CharSequence... key2s);

  HorizontalListViewModelBuilder id(CharSequence key1, long key2);

  HorizontalListViewModelBuilder id(Number... ids);

  /**
   * The listener type parameters name HorizontalListView itself rather than a holder class.
   */
  HorizontalListViewModelBuilder onBind(
      OnModelBoundListener<HorizontalListViewModel_, HorizontalListView> listener);

  HorizontalListViewModelBuilder onUnbind(
      OnModelUnboundListener<HorizontalListViewModel_, HorizontalListView> listener);

  HorizontalListViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalListViewModel_, HorizontalListView> listener);

  HorizontalListViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalListViewModel_, HorizontalListView> listener);

  HorizontalListViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Padding can be given in three ways: as a resource id here, as a dp count, or as a
   * Carousel.Padding object.
   */
  HorizontalListViewModelBuilder paddingRes(int paddingRes);

  HorizontalListViewModelBuilder paddingDp(int paddingDp);

  HorizontalListViewModelBuilder padding(Carousel.Padding padding);
}
