/*
 * Declares the chainable setters for the text-button-with-left-icon list model. Every method
 * returns the builder, so calls can be strung together. TextButtonWithLeftIconModel_ implements it
 * by storing each value and returning itself.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextButtonWithLeftIconModelBuilder {
    TextButtonWithLeftIconModelBuilder description(String description);

    TextButtonWithLeftIconModelBuilder text(String text);

    TextButtonWithLeftIconModelBuilder textColor(int textColor);

    /**
     * textColor and drawableRes are plain ints, and the implementing model's reset puts both back
     * to 0.
     */
    TextButtonWithLeftIconModelBuilder drawableRes(int drawableRes);

    TextButtonWithLeftIconModelBuilder onClick(Function0<Unit> onClick);

    TextButtonWithLeftIconModelBuilder id(long id);

    /**
     * The id overloads let a row be keyed by numbers, by strings or by a mix of both. The
     * implementing model hands each one straight to the matching EpoxyModel.id overload.
     */
    TextButtonWithLeftIconModelBuilder id(Number... numbers);

    TextButtonWithLeftIconModelBuilder id(long id, long id1);

    TextButtonWithLeftIconModelBuilder id(CharSequence id);

    TextButtonWithLeftIconModelBuilder id(CharSequence id, CharSequence... charSequences);

    TextButtonWithLeftIconModelBuilder id(CharSequence id, long id1);

    TextButtonWithLeftIconModelBuilder layout(int layout);

    TextButtonWithLeftIconModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener types name the concrete TextButtonWithLeftIconModel_ and its Holder, so
     * callbacks receive the full model without a cast.
     */
    TextButtonWithLeftIconModelBuilder onBind(OnModelBoundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> p0);

    TextButtonWithLeftIconModelBuilder onUnbind(OnModelUnboundListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> p0);

    TextButtonWithLeftIconModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> p0);

    TextButtonWithLeftIconModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TextButtonWithLeftIconModel_, TextButtonWithLeftIconModel.Holder> p0);
}
