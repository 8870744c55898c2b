/*
 * Declares the chainable setters that a single-line row model exposes to callers. These cover its
 * Epoxy identity, layout and span options, lifecycle and visibility listeners, and its title.
 * Every method returns the builder, and SingleLineItemModel_ implements each one with a return
 * type narrowed to itself.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface SingleLineItemModelBuilder {
  SingleLineItemModelBuilder id(long id);

  SingleLineItemModelBuilder id(long id1, long id2);

  SingleLineItemModelBuilder id(CharSequence key);

  SingleLineItemModelBuilder id(CharSequence key1, CharSequence... keys);

  SingleLineItemModelBuilder id(CharSequence key, long id);

  SingleLineItemModelBuilder id(Number... ids);

  SingleLineItemModelBuilder layout(int layoutRes);

  SingleLineItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener types name SingleLineItemModel_ and its Holder, so callbacks receive the concrete
   * model and holder without casts.
   */
  SingleLineItemModelBuilder onBind(
      OnModelBoundListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener);

  SingleLineItemModelBuilder onUnbind(
      OnModelUnboundListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener);

  SingleLineItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener);

  SingleLineItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SingleLineItemModel_, SingleLineItemModel.Holder> listener);

  /**
   * The title is the only row-specific property. The other methods mirror the base Epoxy model
   * options.
   */
  SingleLineItemModelBuilder title(String title);
}
