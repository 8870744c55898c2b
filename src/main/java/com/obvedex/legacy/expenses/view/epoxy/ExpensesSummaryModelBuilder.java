/*
 * Declares the chainable setters that ExpensesSummaryModel_ implements. Each returns the builder
 * so that a controller can set ids, layout and the two summary texts in a single chain.
 */
package com.obvedex.legacy.expenses.view.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface ExpensesSummaryModelBuilder {
    /**
     * Several id overloads accept numeric or text keys, and Epoxy uses the id to match rows across
     * rebuilds.
     */
    ExpensesSummaryModelBuilder id(long id);

    ExpensesSummaryModelBuilder id(long id1, long id2);

    ExpensesSummaryModelBuilder id(CharSequence key);

    ExpensesSummaryModelBuilder id(CharSequence key1, long key2);

    ExpensesSummaryModelBuilder id(CharSequence key1, CharSequence... key2);

    ExpensesSummaryModelBuilder id(Number... ids);

    ExpensesSummaryModelBuilder layout(int layoutRes);

    ExpensesSummaryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The two text setters are the only content this row carries.
     */
    ExpensesSummaryModelBuilder submittedText(String submittedText);

    ExpensesSummaryModelBuilder toBePaidText(String toBePaidText);

    /**
     * The listener setters type their callbacks to ExpensesSummaryModel_ and its Holder.
     */
    ExpensesSummaryModelBuilder onBind(OnModelBoundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener);

    ExpensesSummaryModelBuilder onUnbind(OnModelUnboundListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener);

    ExpensesSummaryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener);

    ExpensesSummaryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ExpensesSummaryModel_, ExpensesSummaryModel.Holder> listener);
}
