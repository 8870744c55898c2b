/*
 * Declares the chainable setters for a row in an Epoxy list that takes no data of its own, so only
 * lifecycle listeners, id, layout and grid span can be set. Every setter returns the builder.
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
public interface NoOrgUsersModelBuilder {
  /**
   * Its listeners are typed with DividerModel.Holder rather than a holder of its own, so code in
   * them sees the view through that holder type.
   */
  NoOrgUsersModelBuilder onBind(
      OnModelBoundListener<NoOrgUsersModel_, DividerModel.Holder> listener);

  NoOrgUsersModelBuilder onUnbind(
      OnModelUnboundListener<NoOrgUsersModel_, DividerModel.Holder> listener);

  NoOrgUsersModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NoOrgUsersModel_, DividerModel.Holder> listener);

  NoOrgUsersModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NoOrgUsersModel_, DividerModel.Holder> listener);

  NoOrgUsersModelBuilder id(long id);

  NoOrgUsersModelBuilder id(@Nullable Number... ids);

  NoOrgUsersModelBuilder id(long id1, long id2);

  NoOrgUsersModelBuilder id(@Nullable CharSequence key);

  NoOrgUsersModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  NoOrgUsersModelBuilder id(@Nullable CharSequence key, long id2);

  NoOrgUsersModelBuilder layout(int layoutRes);

  NoOrgUsersModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
