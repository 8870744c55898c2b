/*
 * Declares the chainable setup methods for GenericLoadingModel_: a layout, four lifecycle
 * listeners typed on that model and its Holder, a span-size callback and id forms. A description
 * text is its only content setting. Each method returns the builder so calls can be chained.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GenericLoadingModelBuilder {

  GenericLoadingModelBuilder layout(int layoutRes);

  GenericLoadingModelBuilder onBind(OnModelBoundListener<GenericLoadingModel_, GenericLoadingModel.Holder> listener);

  GenericLoadingModelBuilder onUnbind(OnModelUnboundListener<GenericLoadingModel_, GenericLoadingModel.Holder> listener);

  GenericLoadingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericLoadingModel_, GenericLoadingModel.Holder> listener);

  GenericLoadingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericLoadingModel_, GenericLoadingModel.Holder> listener);

  /**
   * Unlike the error builder there is no icon, title, button or click setter, so the description
   * is the only text this builder sets.
   */
  GenericLoadingModelBuilder descriptionText(String descriptionText);

  GenericLoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericLoadingModelBuilder id(long id);

  GenericLoadingModelBuilder id(long id, long id2);

  GenericLoadingModelBuilder id(CharSequence key);

  GenericLoadingModelBuilder id(CharSequence key, long id);

  GenericLoadingModelBuilder id(CharSequence key, CharSequence... keys);

  GenericLoadingModelBuilder id(Number... ids);
}
