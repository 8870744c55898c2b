package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setup for an empty-state item whose only content is its text. Each method returns the
 * builder so calls can chain. It offers the same ID, span size, layout and listener methods as the
 * chip and divider builders. The type arguments tie each listener to EmptyStateModel_ and its
 * Holder, so a listener typed for another model will not compile here.
 */
public interface EmptyStateModelBuilder {
  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(long id);

  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(long id, long id2);

  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(CharSequence id);

  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(CharSequence id, long id2);

  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Add an ID to this model
   */
  EmptyStateModelBuilder id(Number... ids);

  /**
   * Set a callback to override this item's span size if it's in a grid layout
   *
   * @param spanSizeCallback A call back that will return the span size for this item
   */
  EmptyStateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a value for the text
   *
   * @param text a {@link String} value
   */
  EmptyStateModelBuilder text(String text);

  /**
   * Specify the layout resource to be inflated, used to create a view for an element.
   */
  EmptyStateModelBuilder layout(int layoutRes);

  /**
   * Register a listener which will be called when this model is bound to a view.
   */
  EmptyStateModelBuilder onBind(OnModelBoundListener<EmptyStateModel_, EmptyStateModel.Holder> listener);

  /**
   * Register a listener which will be called when this model is unbound from a view.
   */
  EmptyStateModelBuilder onUnbind(OnModelUnboundListener<EmptyStateModel_, EmptyStateModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of the view bound to this
   * model changes.
   */
  EmptyStateModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EmptyStateModel_, EmptyStateModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of the view bound to this model
   * changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  EmptyStateModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EmptyStateModel_, EmptyStateModel.Holder> listener);
}
