/*
 * Declares the chainable setup methods for GenericErrorModel_: a layout, four lifecycle listeners
 * typed on that model and its Holder, an icon resource, title, description and button texts, a
 * span-size callback, a no-argument click callback and several id forms. Each method returns the
 * builder so calls can be strung together, and GenericErrorModel_ implements every one of them by
 * returning itself.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface GenericErrorModelBuilder {

  GenericErrorModelBuilder layout(int layoutRes);

  GenericErrorModelBuilder onBind(OnModelBoundListener<GenericErrorModel_, GenericErrorModel.Holder> listener);

  GenericErrorModelBuilder onUnbind(OnModelUnboundListener<GenericErrorModel_, GenericErrorModel.Holder> listener);

  GenericErrorModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericErrorModel_, GenericErrorModel.Holder> listener);

  GenericErrorModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericErrorModel_, GenericErrorModel.Holder> listener);

  GenericErrorModelBuilder icon(int icon);

  GenericErrorModelBuilder titleText(String titleText);

  GenericErrorModelBuilder descriptionText(String descriptionText);

  GenericErrorModelBuilder buttonText(String buttonText);

  GenericErrorModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericErrorModelBuilder onClick(Function0<Unit> onClick);

  /**
   * The id overloads accept one number, two numbers, a key, a key with a number, several keys or
   * several numbers; how these become a single id is left to the implementing model.
   */
  GenericErrorModelBuilder id(long id);

  GenericErrorModelBuilder id(long id, long id2);

  GenericErrorModelBuilder id(CharSequence key);

  GenericErrorModelBuilder id(CharSequence key, long id);

  GenericErrorModelBuilder id(CharSequence key, CharSequence... keys);

  GenericErrorModelBuilder id(Number... ids);
}
