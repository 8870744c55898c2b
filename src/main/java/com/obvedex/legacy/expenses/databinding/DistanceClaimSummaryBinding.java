/*
 * Binds the distance_claim_summary layout, a ConstraintLayout holding label and amount TextViews
 * for distance, rate and total, plus a currency view. inflate creates the layout and passes its
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent. The root is exposed twice, through getRoot and as distanceSummaryParent, so both refer
 * to the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

/**
 * View Binding for {@link R.layout#distance_claim_summary}
 */
public final class DistanceClaimSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView distanceAmount;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final TextView distanceRateAmount;
    @NonNull
    public final TextView distanceRateLabel;
    /**
     * Same object as rootView. bind sets it from the root cast rather than from a lookup, so it
     * can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout distanceSummaryParent;
    @NonNull
    public final TextView distanceTotalAmount;
    @NonNull
    public final TextView distanceTotalCurrency;
    @NonNull
    public final TextView distanceTotalLabel;

    private DistanceClaimSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceAmount,
                                        @NonNull TextView distanceLabel,
                                        @NonNull TextView distanceRateAmount,
                                        @NonNull TextView distanceRateLabel,
                                        @NonNull ConstraintLayout distanceSummaryParent,
                                        @NonNull TextView distanceTotalAmount,
                                        @NonNull TextView distanceTotalCurrency,
                                        @NonNull TextView distanceTotalLabel) {
        this.rootView = rootView;
        this.distanceAmount = distanceAmount;
        this.distanceLabel = distanceLabel;
        this.distanceRateAmount = distanceRateAmount;
        this.distanceRateLabel = distanceRateLabel;
        this.distanceSummaryParent = distanceSummaryParent;
        this.distanceTotalAmount = distanceTotalAmount;
        this.distanceTotalCurrency = distanceTotalCurrency;
        this.distanceTotalLabel = distanceTotalLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DistanceClaimSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DistanceClaimSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params here. The inflater returns the layout root
        // itself, which is what bind needs, and attaching is a separate step.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.distance_claim_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceClaimSummaryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried. After a break it names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this labelled block, skips the constructor call and
        // falls through to the throw below. A run in which every lookup succeeds returns from
        // inside the block.
        missingId:
        {
            id = R.id.distanceAmount;
            TextView distanceAmount = rootView.findViewById(id);
            if (distanceAmount == null) {
                break missingId;
            }

            id = R.id.distanceLabel;
            TextView distanceLabel = rootView.findViewById(id);
            if (distanceLabel == null) {
                break missingId;
            }

            id = R.id.distanceRateAmount;
            TextView distanceRateAmount = rootView.findViewById(id);
            if (distanceRateAmount == null) {
                break missingId;
            }

            id = R.id.distanceRateLabel;
            TextView distanceRateLabel = rootView.findViewById(id);
            if (distanceRateLabel == null) {
                break missingId;
            }

            // The parent is the root itself, so it gets no ID lookup or null check, and id keeps
            // the value from the previous lookup.
            ConstraintLayout distanceSummaryParent = (ConstraintLayout) rootView;

            id = R.id.distanceTotalAmount;
            TextView distanceTotalAmount = rootView.findViewById(id);
            if (distanceTotalAmount == null) {
                break missingId;
            }

            id = R.id.distanceTotalCurrency;
            TextView distanceTotalCurrency = rootView.findViewById(id);
            if (distanceTotalCurrency == null) {
                break missingId;
            }

            id = R.id.distanceTotalLabel;
            TextView distanceTotalLabel = rootView.findViewById(id);
            if (distanceTotalLabel == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view. Arguments follow the constructor's
            // parameter order.
            return new DistanceClaimSummaryBinding((ConstraintLayout) rootView, distanceAmount,
                    distanceLabel, distanceRateAmount, distanceRateLabel, distanceSummaryParent,
                    distanceTotalAmount, distanceTotalCurrency, distanceTotalLabel);
        }
        // Only the first missing view is reported. For example, if distanceRateAmount is absent,
        // the first two lookups succeed and the third breaks out with id set to
        // R.id.distanceRateAmount, so the message names that resource. The views later in the
        // order are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
