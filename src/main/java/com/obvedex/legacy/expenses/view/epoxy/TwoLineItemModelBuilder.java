/*
 * Declares the chainable setters for a two-line list row. title and subtitle take CharSequence, so
 * styled text can be passed. Every method returns the builder for chaining.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TwoLineItemModelBuilder {
    TwoLineItemModelBuilder title(CharSequence title);

    TwoLineItemModelBuilder subtitle(CharSequence subtitle);

    /**
     * onClick takes a Kotlin Function0 returning Unit, which is a callback with no arguments.
     */
    TwoLineItemModelBuilder onClick(Function0<Unit> onClick);

    /**
     * The same id overloads as the text-button builder, keying a row by numbers, by strings or by
     * a mix of both.
     */
    TwoLineItemModelBuilder id(long id);

    TwoLineItemModelBuilder id(Number... numbers);

    TwoLineItemModelBuilder id(long id, long id1);

    TwoLineItemModelBuilder id(CharSequence id);

    TwoLineItemModelBuilder id(CharSequence id, CharSequence... charSequences);

    TwoLineItemModelBuilder id(CharSequence id, long id1);

    TwoLineItemModelBuilder layout(int layout);

    TwoLineItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener generics fix the model to TwoLineItemModel_ and its Holder, so callbacks
     * receive them without a cast.
     */
    TwoLineItemModelBuilder onBind(OnModelBoundListener<TwoLineItemModel_, TwoLineItemModel.Holder> p0);

    TwoLineItemModelBuilder onUnbind(OnModelUnboundListener<TwoLineItemModel_, TwoLineItemModel.Holder> p0);

    TwoLineItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TwoLineItemModel_, TwoLineItemModel.Holder> p0);

    TwoLineItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TwoLineItemModel_, TwoLineItemModel.Holder> p0);
}
