/*
 * Declares the chainable setters for a plain header row in an Epoxy list, which carries only its
 * header text besides id, layout and grid span. Every setter returns the builder for chaining.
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
public interface HeaderModelBuilder {
  HeaderModelBuilder onBind(
      OnModelBoundListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onUnbind(
      OnModelUnboundListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderModel_, HeaderModel.Holder> listener);

  HeaderModelBuilder headerText(String headerText);

  HeaderModelBuilder id(long id);

  HeaderModelBuilder id(@Nullable Number... ids);

  HeaderModelBuilder id(long id1, long id2);

  HeaderModelBuilder id(@Nullable CharSequence key);

  /**
   * A first key followed by more keys, or a key plus a number, is folded into one long id, so rows
   * keyed by several values stay distinct when the list is rebuilt.
   */
  HeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  HeaderModelBuilder id(@Nullable CharSequence key, long id2);

  HeaderModelBuilder layout(int layoutRes);

  HeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
