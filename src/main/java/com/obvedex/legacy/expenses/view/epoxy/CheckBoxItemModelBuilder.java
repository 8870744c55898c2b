/*
 * Declares the chainable setters for a single check-box row in an Epoxy list: layout, title,
 * checked flag and click callback, plus Epoxy's bind, unbind and visibility listeners, ids and
 * span size. Each setter returns the builder so the next call can follow.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CheckBoxItemModelBuilder {
  CheckBoxItemModelBuilder layout(int res);

  CheckBoxItemModelBuilder titleText(String value);

  CheckBoxItemModelBuilder checked(boolean value);

  /**
   * Takes a Kotlin function with no argument that returns Unit, unlike the header's onCheck, which
   * receives a Boolean.
   */
  CheckBoxItemModelBuilder onClick(Function0<Unit> value);

  CheckBoxItemModelBuilder onBind(
      OnModelBoundListener<CheckBoxItemModel_, CheckBoxItemModel.Holder> listener);

  CheckBoxItemModelBuilder onUnbind(
      OnModelUnboundListener<CheckBoxItemModel_, CheckBoxItemModel.Holder> listener);

  CheckBoxItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxItemModel_, CheckBoxItemModel.Holder> listener
      );

  CheckBoxItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxItemModel_, CheckBoxItemModel.Holder> listener);

  /**
   * The id overloads let the row be keyed by numbers, by text, or by text combined with a number.
   */
  CheckBoxItemModelBuilder id(long id);

  CheckBoxItemModelBuilder id(long id1, long id2);

  CheckBoxItemModelBuilder id(CharSequence id);

  CheckBoxItemModelBuilder id(CharSequence id1, long id2);

  CheckBoxItemModelBuilder id(CharSequence id1, CharSequence... idN);

  CheckBoxItemModelBuilder id(Number... ids);

  CheckBoxItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
