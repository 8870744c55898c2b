/*
 * Declares the chainable setters for a list row that shows a title, a subtitle and an initials
 * badge. It also takes the badge's background and foreground colours, a no-argument click
 * callback, and the id, layout and grid span. Every setter returns the builder, so the row is
 * described in one chained expression.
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
public interface ItemWithInitialsModelBuilder {
  ItemWithInitialsModelBuilder onBind(
      OnModelBoundListener<ItemWithInitialsModel_, ItemWithInitialsModel.Holder> listener);

  ItemWithInitialsModelBuilder onUnbind(
      OnModelUnboundListener<ItemWithInitialsModel_, ItemWithInitialsModel.Holder> listener);

  ItemWithInitialsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemWithInitialsModel_, ItemWithInitialsModel.Holder> listener);

  ItemWithInitialsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemWithInitialsModel_, ItemWithInitialsModel.Holder> listener);

  ItemWithInitialsModelBuilder titleText(String titleText);

  ItemWithInitialsModelBuilder subtitleText(String subtitleText);

  ItemWithInitialsModelBuilder initials(String initials);

  /**
   * Both colours are plain ints, so the compiler does not tell a colour resource id apart from a
   * packed colour value.
   */
  ItemWithInitialsModelBuilder bgColor(int bgColor);

  ItemWithInitialsModelBuilder fgColor(int fgColor);

  ItemWithInitialsModelBuilder onClick(Function0<Unit> onClick);

  /**
   * Every id overload ends in one long id. String keys are hashed into it, so distinct keys give
   * distinct rows only while their hashes differ.
   */
  ItemWithInitialsModelBuilder id(long id);

  ItemWithInitialsModelBuilder id(@Nullable Number... ids);

  ItemWithInitialsModelBuilder id(long id1, long id2);

  ItemWithInitialsModelBuilder id(@Nullable CharSequence key);

  ItemWithInitialsModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  ItemWithInitialsModelBuilder id(@Nullable CharSequence key, long id2);

  ItemWithInitialsModelBuilder layout(int layoutRes);

  ItemWithInitialsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
