/*
 * Declares the chainable setters for an epoxy model of a person row: a name, a description,
 * initials with their badge background and foreground colours, and a click callback. Every method
 * returns the builder, so the setters chain.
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
public interface UserModelBuilder {
  /**
   * The listener generics fix the model as UserModel_ and the holder as UserModel.Holder, so a
   * bound callback can reach them without a cast.
   */
  UserModelBuilder onBind(
      OnModelBoundListener<UserModel_, UserModel.Holder> listener);

  UserModelBuilder onUnbind(
      OnModelUnboundListener<UserModel_, UserModel.Holder> listener);

  UserModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserModel_, UserModel.Holder> listener);

  UserModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserModel_, UserModel.Holder> listener);

  UserModelBuilder initialsBgColor(int initialsBgColor);

  UserModelBuilder initialsFgColor(int initialsFgColor);

  UserModelBuilder name(String name);

  UserModelBuilder initials(String initials);

  UserModelBuilder description(String description);

  UserModelBuilder onClick(Function0<Unit> onClick);

  UserModelBuilder id(long id);

  UserModelBuilder id(@Nullable Number... ids);

  UserModelBuilder id(long id1, long id2);

  UserModelBuilder id(@Nullable CharSequence key);

  UserModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  UserModelBuilder id(@Nullable CharSequence key, long id2);

  /**
   * Takes a layout resource id, which replaces the model's default layout.
   */
  UserModelBuilder layout(int layoutRes);

  UserModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
