/*
 * Declares the chainable setters for an epoxy model of a user row with a role: a full name, a role
 * text, a state from UserWithRoleModel.State and a click callback. It also covers lifecycle
 * listeners, ids, layout and span override. Each call returns the builder, so a row is set up in
 * one chained expression.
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
public interface UserWithRoleModelBuilder {
  UserWithRoleModelBuilder onBind(
      OnModelBoundListener<UserWithRoleModel_, UserWithRoleModel.Holder> listener);

  UserWithRoleModelBuilder onUnbind(
      OnModelUnboundListener<UserWithRoleModel_, UserWithRoleModel.Holder> listener);

  /**
   * This listener receives Epoxy's visibility state codes. onVisibilityChanged below receives the
   * visible fractions and sizes instead.
   */
  UserWithRoleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserWithRoleModel_, UserWithRoleModel.Holder> listener);

  UserWithRoleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserWithRoleModel_, UserWithRoleModel.Holder> listener);

  UserWithRoleModelBuilder userFullName(String userFullName);

  UserWithRoleModelBuilder role(String role);

  UserWithRoleModelBuilder onClick(Function0<Unit> onClick);

  /**
   * State is a type nested in the model, so its allowed values are defined there and not in this
   * builder.
   */
  UserWithRoleModelBuilder state(UserWithRoleModel.State state);

  UserWithRoleModelBuilder id(long id);

  UserWithRoleModelBuilder id(@Nullable Number... ids);

  UserWithRoleModelBuilder id(long id1, long id2);

  UserWithRoleModelBuilder id(@Nullable CharSequence key);

  UserWithRoleModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  UserWithRoleModelBuilder id(@Nullable CharSequence key, long id2);

  UserWithRoleModelBuilder layout(int layoutRes);

  UserWithRoleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
