/*
 * Declares the chained setters that configure an expense row model. It covers Epoxy's id, layout
 * and span hooks, and lifecycle listeners typed to ExpenseModel_ and its Holder. It also covers
 * the row's click callback, three text values and an int dotColor.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ExpenseModelBuilder {
  /**
   * The id overloads accept numbers, strings or a mix of both, and each returns the builder so
   * calls can be chained.
   */
  ExpenseModelBuilder id(long id);

  ExpenseModelBuilder id(long id1, long id2);

  ExpenseModelBuilder id(CharSequence key);

  ExpenseModelBuilder id(CharSequence key1, long id2);

  ExpenseModelBuilder id(CharSequence key1, CharSequence... keys);

  ExpenseModelBuilder id(Number... ids);

  ExpenseModelBuilder layout(int layoutRes);

  /**
   * Listeners receive the ExpenseModel_ itself along with its Holder, so a callback can read the
   * model's values.
   */
  ExpenseModelBuilder onBind(
      OnModelBoundListener<ExpenseModel_, ExpenseModel.Holder> listener);

  ExpenseModelBuilder onUnbind(
      OnModelUnboundListener<ExpenseModel_, ExpenseModel.Holder> listener);

  ExpenseModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpenseModel_, ExpenseModel.Holder> listener);

  ExpenseModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpenseModel_, ExpenseModel.Holder> listener);

  /**
   * onClick takes a Kotlin no-argument lambda.
   */
  ExpenseModelBuilder onClick(Function0<Unit> onClick);

  ExpenseModelBuilder subtitleText(String subtitleText);

  ExpenseModelBuilder titleText(String titleText);

  ExpenseModelBuilder valueText(String valueText);

  ExpenseModelBuilder dotColor(int dotColor);

  ExpenseModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
