/*
 * Binds the expense_claim_summary layout: a ConstraintLayout with TextViews for purchase amount,
 * exchange rate, subtotal, tax and total, plus two constraint Groups. inflate produces the layout
 * root and passes it to bind. bind looks up thirteen children by ID in a fixed order and throws on
 * the first one that is absent, naming its resource. The root is exposed both through getRoot and
 * as expenseSummaryParent.
 */
package com.obvedex.legacy.expenses.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

/**
 * View Binding for {@link R.layout#expense_claim_summary}
 */
public final class ExpenseClaimSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView exchangeRateFromXeLabel;
    /**
     * A ConstraintLayout Group. Setting its visibility applies to each view it references in the
     * layout, so those views can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group exchangeRateGroup;
    @NonNull
    public final TextView expenseEditSubtotalLabel;
    @NonNull
    public final TextView expenseExchangeRateFromXeValue;
    @NonNull
    public final TextView expensePurchaseAmountValue;
    @NonNull
    public final TextView expenseSubtotalAmount;
    /**
     * Same object as rootView. bind takes it from the root cast, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout expenseSummaryParent;
    @NonNull
    public final TextView expenseTaxAmount;
    @NonNull
    public final TextView expenseTotalAmount;
    @NonNull
    public final TextView expenseTotalCurrency;
    @NonNull
    public final TextView expenseTotalLabel;
    @NonNull
    public final TextView purchaseAmountLabel;
    /**
     * A second Group. Like exchangeRateGroup, its visibility is applied to every view it
     * references.
     */
    @NonNull
    public final Group subtotalGroup;
    @NonNull
    public final TextView taxLabel;

    private ExpenseClaimSummaryBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView exchangeRateFromXeLabel,
                                       @NonNull Group exchangeRateGroup,
                                       @NonNull TextView expenseEditSubtotalLabel,
                                       @NonNull TextView expenseExchangeRateFromXeValue,
                                       @NonNull TextView expensePurchaseAmountValue,
                                       @NonNull TextView expenseSubtotalAmount,
                                       @NonNull ConstraintLayout expenseSummaryParent,
                                       @NonNull TextView expenseTaxAmount,
                                       @NonNull TextView expenseTotalAmount,
                                       @NonNull TextView expenseTotalCurrency,
                                       @NonNull TextView expenseTotalLabel,
                                       @NonNull TextView purchaseAmountLabel,
                                       @NonNull Group subtotalGroup,
                                       @NonNull TextView taxLabel) {
        this.rootView = rootView;
        this.exchangeRateFromXeLabel = exchangeRateFromXeLabel;
        this.exchangeRateGroup = exchangeRateGroup;
        this.expenseEditSubtotalLabel = expenseEditSubtotalLabel;
        this.expenseExchangeRateFromXeValue = expenseExchangeRateFromXeValue;
        this.expensePurchaseAmountValue = expensePurchaseAmountValue;
        this.expenseSubtotalAmount = expenseSubtotalAmount;
        this.expenseSummaryParent = expenseSummaryParent;
        this.expenseTaxAmount = expenseTaxAmount;
        this.expenseTotalAmount = expenseTotalAmount;
        this.expenseTotalCurrency = expenseTotalCurrency;
        this.expenseTotalLabel = expenseTotalLabel;
        this.purchaseAmountLabel = purchaseAmountLabel;
        this.subtotalGroup = subtotalGroup;
        this.taxLabel = taxLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseClaimSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseClaimSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is used only for the root's layout params. Because attachToRoot is false, the
        // returned view is the layout root that bind expects.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.expense_claim_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseClaimSummaryBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so that after a break it identifies the missing
        // view.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw after it. Only a run
        // in which all thirteen lookups succeed returns from inside the block.
        missingId:
        {
            id = R.id.exchangeRateFromXeLabel;
            TextView exchangeRateFromXeLabel = rootView.findViewById(id);
            if (exchangeRateFromXeLabel == null) {
                break missingId;
            }

            id = R.id.exchangeRateGroup;
            // Groups are looked up like any other view, so an absent Group stops the binding just
            // as a missing TextView does.
            Group exchangeRateGroup = rootView.findViewById(id);
            if (exchangeRateGroup == null) {
                break missingId;
            }

            id = R.id.expenseEditSubtotalLabel;
            TextView expenseEditSubtotalLabel = rootView.findViewById(id);
            if (expenseEditSubtotalLabel == null) {
                break missingId;
            }

            id = R.id.expenseExchangeRateFromXeValue;
            TextView expenseExchangeRateFromXeValue = rootView.findViewById(id);
            if (expenseExchangeRateFromXeValue == null) {
                break missingId;
            }

            id = R.id.expensePurchaseAmountValue;
            TextView expensePurchaseAmountValue = rootView.findViewById(id);
            if (expensePurchaseAmountValue == null) {
                break missingId;
            }

            id = R.id.expenseSubtotalAmount;
            TextView expenseSubtotalAmount = rootView.findViewById(id);
            if (expenseSubtotalAmount == null) {
                break missingId;
            }

            // The parent is the root itself, so there is no lookup or null check here, and id
            // still holds the previous ID.
            ConstraintLayout expenseSummaryParent = (ConstraintLayout) rootView;

            id = R.id.expenseTaxAmount;
            TextView expenseTaxAmount = rootView.findViewById(id);
            if (expenseTaxAmount == null) {
                break missingId;
            }

            id = R.id.expenseTotalAmount;
            TextView expenseTotalAmount = rootView.findViewById(id);
            if (expenseTotalAmount == null) {
                break missingId;
            }

            id = R.id.expenseTotalCurrency;
            TextView expenseTotalCurrency = rootView.findViewById(id);
            if (expenseTotalCurrency == null) {
                break missingId;
            }

            id = R.id.expenseTotalLabel;
            TextView expenseTotalLabel = rootView.findViewById(id);
            if (expenseTotalLabel == null) {
                break missingId;
            }

            id = R.id.purchaseAmountLabel;
            TextView purchaseAmountLabel = rootView.findViewById(id);
            if (purchaseAmountLabel == null) {
                break missingId;
            }

            id = R.id.subtotalGroup;
            Group subtotalGroup = rootView.findViewById(id);
            if (subtotalGroup == null) {
                break missingId;
            }

            id = R.id.taxLabel;
            TextView taxLabel = rootView.findViewById(id);
            if (taxLabel == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. Arguments must follow the
            // constructor's parameter order: most of them are TextViews, so swapping two would
            // still compile but would bind the wrong fields.
            return new ExpenseClaimSummaryBinding((ConstraintLayout) rootView,
                    exchangeRateFromXeLabel,
                    exchangeRateGroup,
                    expenseEditSubtotalLabel,
                    expenseExchangeRateFromXeValue,
                    expensePurchaseAmountValue,
                    expenseSubtotalAmount,
                    expenseSummaryParent,
                    expenseTaxAmount,
                    expenseTotalAmount,
                    expenseTotalCurrency,
                    expenseTotalLabel,
                    purchaseAmountLabel,
                    subtotalGroup,
                    taxLabel);
        }
        // For example, if expenseTaxAmount is missing, the six lookups before it succeed and the
        // parent is taken from the root. The tax lookup then breaks with id equal to
        // R.id.expenseTaxAmount, so the message names that resource and the six later lookups are
        // skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
