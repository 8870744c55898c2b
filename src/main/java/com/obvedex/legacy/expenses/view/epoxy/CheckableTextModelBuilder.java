/*
 * Declares the chainable setters for a checkable text row in an Epoxy list: title and subtitle
 * strings, the checked state, a click callback taking no arguments, the row's id, its layout and
 * its grid span. Every setter returns the builder, so a row is set up in one chained expression
 * before it is added to a controller.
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
public interface CheckableTextModelBuilder {
  CheckableTextModelBuilder onBind(
      OnModelBoundListener<CheckableTextModel_, CheckableTextModel.Holder> listener);

  CheckableTextModelBuilder onUnbind(
      OnModelUnboundListener<CheckableTextModel_, CheckableTextModel.Holder> listener);

  CheckableTextModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckableTextModel_, CheckableTextModel.Holder> listener);

  CheckableTextModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckableTextModel_, CheckableTextModel.Holder> listener);

  CheckableTextModelBuilder titleText(String titleText);

  CheckableTextModelBuilder subtitleText(String subtitleText);

  CheckableTextModelBuilder checked(boolean checked);

  CheckableTextModelBuilder onClick(Function0<Unit> onClick);

  CheckableTextModelBuilder id(long id);

  /**
   * All the id overloads set the single stable id that Epoxy uses to match rows across rebuilds,
   * and several numbers or keys are combined into that one id.
   */
  CheckableTextModelBuilder id(@Nullable Number... ids);

  CheckableTextModelBuilder id(long id1, long id2);

  CheckableTextModelBuilder id(@Nullable CharSequence key);

  CheckableTextModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  CheckableTextModelBuilder id(@Nullable CharSequence key, long id2);

  CheckableTextModelBuilder layout(int layoutRes);

  CheckableTextModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
