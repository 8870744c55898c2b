/*
 * Declares the chainable setters for an inline loading row in an Epoxy list. It has no content of
 * its own, so only the lifecycle listeners, id, layout and grid span can be set, and every setter
 * returns the builder.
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
public interface InlineLoadingModelBuilder {
  InlineLoadingModelBuilder onBind(
      OnModelBoundListener<InlineLoadingModel_, InlineLoadingModel.Holder> listener);

  InlineLoadingModelBuilder onUnbind(
      OnModelUnboundListener<InlineLoadingModel_, InlineLoadingModel.Holder> listener);

  InlineLoadingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InlineLoadingModel_, InlineLoadingModel.Holder> listener);

  InlineLoadingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<InlineLoadingModel_, InlineLoadingModel.Holder> listener);

  /**
   * Epoxy matches rows between builds by this id, so giving the loading row the same id each time
   * lets it stay in place rather than be removed and added again.
   */
  InlineLoadingModelBuilder id(long id);

  InlineLoadingModelBuilder id(@Nullable Number... ids);

  InlineLoadingModelBuilder id(long id1, long id2);

  InlineLoadingModelBuilder id(@Nullable CharSequence key);

  InlineLoadingModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  InlineLoadingModelBuilder id(@Nullable CharSequence key, long id2);

  InlineLoadingModelBuilder layout(int layoutRes);

  InlineLoadingModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
