/*
 * Declares the chained setters for an action model. They cover listeners for bind, unbind and
 * visibility changes, the action's text and click callback, the id overloads, a layout resource
 * and a span-size override. Each setter returns the builder so calls can chain.
 * ActionWithIconModel_ implements this interface and returns itself from each.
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
public interface ActionWithIconModelBuilder {
  ActionWithIconModelBuilder onBind(
      OnModelBoundListener<ActionWithIconModel_, ActionWithIconModel.Holder> listener);

  ActionWithIconModelBuilder onUnbind(
      OnModelUnboundListener<ActionWithIconModel_, ActionWithIconModel.Holder> listener);

  ActionWithIconModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionWithIconModel_, ActionWithIconModel.Holder> listener);

  ActionWithIconModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionWithIconModel_, ActionWithIconModel.Holder> listener);

  ActionWithIconModelBuilder text(String text);

  /**
   * The click callback is a Kotlin function with no arguments that returns Unit.
   */
  ActionWithIconModelBuilder onClick(Function0<Unit> onClick);

  ActionWithIconModelBuilder id(long id);

  /**
   * The id overloads taking several numbers or keys all produce the model's single id from the
   * values passed.
   */
  ActionWithIconModelBuilder id(@Nullable Number... ids);

  ActionWithIconModelBuilder id(long id1, long id2);

  ActionWithIconModelBuilder id(@Nullable CharSequence key);

  ActionWithIconModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  ActionWithIconModelBuilder id(@Nullable CharSequence key, long id2);

  ActionWithIconModelBuilder layout(int layoutRes);

  ActionWithIconModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
