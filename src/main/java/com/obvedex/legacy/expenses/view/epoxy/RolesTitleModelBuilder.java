/*
 * Declares the chainable setters for a row in an Epoxy list that takes no data, so only lifecycle
 * listeners, id, layout and grid span can be set. Every setter returns the builder for chaining.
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
public interface RolesTitleModelBuilder {
  /**
   * Like the other listeners here, onBind is typed with DividerModel.Holder, so the bound listener
   * gets the model along with that holder.
   */
  RolesTitleModelBuilder onBind(
      OnModelBoundListener<RolesTitleModel_, DividerModel.Holder> listener);

  RolesTitleModelBuilder onUnbind(
      OnModelUnboundListener<RolesTitleModel_, DividerModel.Holder> listener);

  RolesTitleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RolesTitleModel_, DividerModel.Holder> listener);

  RolesTitleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RolesTitleModel_, DividerModel.Holder> listener);

  RolesTitleModelBuilder id(long id);

  /**
   * Several numbers passed here are combined into one long id for the row.
   */
  RolesTitleModelBuilder id(@Nullable Number... ids);

  RolesTitleModelBuilder id(long id1, long id2);

  RolesTitleModelBuilder id(@Nullable CharSequence key);

  RolesTitleModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  RolesTitleModelBuilder id(@Nullable CharSequence key, long id2);

  RolesTitleModelBuilder layout(int layoutRes);

  RolesTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
