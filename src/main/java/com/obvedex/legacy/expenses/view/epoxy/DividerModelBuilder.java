package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent setup for a divider item, which has no content of its own. Beyond the ID, span size and
 * layout, only the four bind and visibility listeners can be set. Each method returns the builder
 * so calls can chain, and DividerModel_ narrows the return to itself. Listeners count toward model
 * equality only by whether they are set.
 */
public interface DividerModelBuilder {
  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(long id);

  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(long id, long id2);

  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(CharSequence id);

  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(CharSequence id, long id2);

  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Add an ID to this model
   */
  DividerModelBuilder id(Number... ids);

  /**
   * Set a callback to override this item's span size if it's in a grid layout
   *
   * @param spanSizeCallback A call back that will return the span size for this item
   */
  DividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Specify the layout resource to be inflated, used to create a view for an element.
   */
  DividerModelBuilder layout(int layoutRes);

  /**
   * Register a listener which will be called when this model is bound to a view.
   */
  DividerModelBuilder onBind(OnModelBoundListener<DividerModel_, DividerModel.Holder> listener);

  /**
   * Register a listener which will be called when this model is unbound from a view.
   */
  DividerModelBuilder onUnbind(OnModelUnboundListener<DividerModel_, DividerModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of the view bound to this
   * model changes.
   */
  DividerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DividerModel_, DividerModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of the view bound to this model
   * changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  DividerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DividerModel_, DividerModel.Holder> listener);
}
