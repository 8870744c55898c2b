/*
 * Declares the chainable setters for an epoxy model whose only property of its own is a click
 * callback. Every method returns the builder, so calls such as id(...).onClick(...) read as one
 * expression. The lifecycle listeners are typed by SetupOrgCompleteModel_ and its Holder, so
 * callbacks get the concrete model and holder without a cast.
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
public interface SetupOrgCompleteModelBuilder {
  SetupOrgCompleteModelBuilder onBind(
      OnModelBoundListener<SetupOrgCompleteModel_, SetupOrgCompleteModel.Holder> listener);

  SetupOrgCompleteModelBuilder onUnbind(
      OnModelUnboundListener<SetupOrgCompleteModel_, SetupOrgCompleteModel.Holder> listener);

  SetupOrgCompleteModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SetupOrgCompleteModel_, SetupOrgCompleteModel.Holder> listener);

  SetupOrgCompleteModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SetupOrgCompleteModel_, SetupOrgCompleteModel.Holder> listener);

  /**
   * Takes a Kotlin no-argument lambda, so Kotlin callers can pass a block such as { ... }
   * directly.
   */
  SetupOrgCompleteModelBuilder onClick(Function0<Unit> onClick);

  SetupOrgCompleteModelBuilder id(long id);

  /**
   * The id overloads all set one stable id that Epoxy uses to diff models. The varargs and
   * two-part forms let a caller build that id from several values.
   */
  SetupOrgCompleteModelBuilder id(@Nullable Number... ids);

  SetupOrgCompleteModelBuilder id(long id1, long id2);

  SetupOrgCompleteModelBuilder id(@Nullable CharSequence key);

  SetupOrgCompleteModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  SetupOrgCompleteModelBuilder id(@Nullable CharSequence key, long id2);

  SetupOrgCompleteModelBuilder layout(int layoutRes);

  SetupOrgCompleteModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
