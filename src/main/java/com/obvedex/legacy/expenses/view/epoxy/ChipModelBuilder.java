package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent setup for a chip item. Each method returns the builder so calls can chain, and ChipModel_
 * implements it with its own type as the return. Callbacks passed to onClick and the listener
 * methods count toward model equality only by whether they are set. Swapping one non-null callback
 * for another is therefore not seen as a change. The id overloads all set the one ID for this
 * model.
 */
public interface ChipModelBuilder {
  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(long id);

  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(long id, long id2);

  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(CharSequence id);

  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(CharSequence id, long id2);

  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(CharSequence id, CharSequence... otherIds);

  /**
   * Add an ID to this model
   */
  ChipModelBuilder id(Number... ids);

  /**
   * Set a callback to override this item's span size if it's in a grid layout
   *
   * @param spanSizeCallback A call back that will return the span size for this item
   */
  ChipModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set a value for the onClick
   *
   * @param onClick a {@code Function0<Unit>} value
   */
  ChipModelBuilder onClick(Function0<Unit> onClick);

  /**
   * Set a value for the text
   *
   * @param text a {@link String} value
   */
  ChipModelBuilder text(String text);

  /**
   * Set a value for the selected
   *
   * @param selected a boolean value
   */
  ChipModelBuilder selected(boolean selected);

  /**
   * Specify the layout resource to be inflated, used to create a view for an element.
   */
  ChipModelBuilder layout(int layoutRes);

  /**
   * Register a listener which will be called when this model is bound to a view.
   */
  ChipModelBuilder onBind(OnModelBoundListener<ChipModel_, ChipModel.Holder> listener);

  /**
   * Register a listener which will be called when this model is unbound from a view.
   */
  ChipModelBuilder onUnbind(OnModelUnboundListener<ChipModel_, ChipModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility state of the view bound to this
   * model changes.
   */
  ChipModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChipModel_, ChipModel.Holder> listener);

  /**
   * Register a listener that will be called when the visibility of the view bound to this model
   * changes.
   *
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  ChipModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChipModel_, ChipModel.Holder> listener);
}
