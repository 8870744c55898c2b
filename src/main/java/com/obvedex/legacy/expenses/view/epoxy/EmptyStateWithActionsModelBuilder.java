/*
 * Declares the chainable setters for an empty-state block in an Epoxy list: a title, a description
 * and two action labels, each action with its own no-argument click callback, plus id, layout and
 * grid span. Every setter returns the builder, so the block is described in one chained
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
public interface EmptyStateWithActionsModelBuilder {
  EmptyStateWithActionsModelBuilder onBind(
      OnModelBoundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener);

  EmptyStateWithActionsModelBuilder onUnbind(
      OnModelUnboundListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener);

  /**
   * Visibility callbacks fire only while an EpoxyVisibilityTracker is attached to the
   * RecyclerView. The state listener receives visibility state codes, and the other listener
   * receives visible percentages and pixel sizes.
   */
  EmptyStateWithActionsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener);

  EmptyStateWithActionsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyStateWithActionsModel_, EmptyStateWithActionsModel.Holder> listener);

  EmptyStateWithActionsModelBuilder title(String title);

  EmptyStateWithActionsModelBuilder description(String description);

  EmptyStateWithActionsModelBuilder primaryAction(String primaryAction);

  /**
   * Function0<Unit> is Kotlin's no-argument lambda type, so Kotlin callers pass a plain lambda and
   * Java callers return Unit.INSTANCE from invoke.
   */
  EmptyStateWithActionsModelBuilder onPrimaryActionClick(Function0<Unit> onPrimaryActionClick);

  EmptyStateWithActionsModelBuilder secondaryAction(String secondaryAction);

  EmptyStateWithActionsModelBuilder onSecondaryActionClick(Function0<Unit> onSecondaryActionClick);

  EmptyStateWithActionsModelBuilder id(long id);

  EmptyStateWithActionsModelBuilder id(@Nullable Number... ids);

  EmptyStateWithActionsModelBuilder id(long id1, long id2);

  EmptyStateWithActionsModelBuilder id(@Nullable CharSequence key);

  EmptyStateWithActionsModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys2);

  EmptyStateWithActionsModelBuilder id(@Nullable CharSequence key, long id2);

  EmptyStateWithActionsModelBuilder layout(int layoutRes);

  EmptyStateWithActionsModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
