/*
 * Declares the chainable setters for an epoxy model of a selectable row: a title, a trailing text,
 * a checked flag and a click callback. It also covers the usual lifecycle listeners, ids, layout
 * and span override. Each method returns the builder itself, so a row is configured in one
 * expression.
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
public interface SingleChoiceItemModelBuilder {
  SingleChoiceItemModelBuilder onBind(
      OnModelBoundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener);

  SingleChoiceItemModelBuilder onUnbind(
      OnModelUnboundListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener);

  SingleChoiceItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener);

  SingleChoiceItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleChoiceItemModel_, SingleChoiceItemModel.Holder> listener);

  SingleChoiceItemModelBuilder titleText(String titleText);

  SingleChoiceItemModelBuilder trailingText(String trailingText);

  /**
   * Sets only this row's flag. Nothing in this interface ties rows together, so a caller keeping a
   * single choice must pass false to every other row.
   */
  SingleChoiceItemModelBuilder checked(boolean checked);

  SingleChoiceItemModelBuilder onClick(Function0<Unit> onClick);

  SingleChoiceItemModelBuilder id(long id);

  SingleChoiceItemModelBuilder id(@Nullable Number... ids);

  SingleChoiceItemModelBuilder id(long id1, long id2);

  SingleChoiceItemModelBuilder id(@Nullable CharSequence key);

  SingleChoiceItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  SingleChoiceItemModelBuilder id(@Nullable CharSequence key, long id2);

  SingleChoiceItemModelBuilder layout(int layoutRes);

  /**
   * Marked nullable, so callers may pass null to set no span override.
   */
  SingleChoiceItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
