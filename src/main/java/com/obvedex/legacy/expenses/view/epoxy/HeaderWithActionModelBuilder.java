/*
 * Declares the chainable setters for a header row that also reacts to taps: the header text and a
 * no-argument click callback, along with id, layout and grid span. Every setter returns the
 * builder, so one chained expression describes the row.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate epoxy models
 */
public interface HeaderWithActionModelBuilder {
  /**
   * The onBind listener gets the model and its Holder after each bind, so view work that the
   * setters do not cover can go there.
   */
  HeaderWithActionModelBuilder onBind(
      OnModelBoundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener);

  HeaderWithActionModelBuilder onUnbind(
      OnModelUnboundListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener);

  HeaderWithActionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener);

  HeaderWithActionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderWithActionModel_, HeaderWithActionModel.Holder> listener);

  HeaderWithActionModelBuilder headerText(String headerText);

  HeaderWithActionModelBuilder onClick(Function0<Unit> onClick);

  HeaderWithActionModelBuilder id(long id);

  HeaderWithActionModelBuilder id(@Nullable Number... ids);

  HeaderWithActionModelBuilder id(long id1, long id2);

  HeaderWithActionModelBuilder id(@Nullable CharSequence key);

  HeaderWithActionModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  HeaderWithActionModelBuilder id(@Nullable CharSequence key, long id2);

  HeaderWithActionModelBuilder layout(int layoutRes);

  /**
   * spanSizeOverride decides how many grid columns the row takes when the list uses a grid layout
   * manager. Null leaves the model's default span.
   */
  HeaderWithActionModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
