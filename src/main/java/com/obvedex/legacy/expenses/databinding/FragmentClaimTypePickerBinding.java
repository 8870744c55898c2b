/*
 * Binds the fragment_claim_type_picker layout, a ConstraintLayout holding two TextViews for the
 * expense and mileage choices and a third named text. inflate creates the layout and passes the
 * root to bind, which finds the three children by ID in order and throws on the first one missing.
 * No listeners or text are set here, and callers act on the returned fields.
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
 * ViewBinding for {@link R.layout#fragment_claim_type_picker}
 */
public final class FragmentClaimTypePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView actionExpenseClaim;
    @NonNull
    public final TextView actionMileageClaim;
    @NonNull
    public final TextView text;

    private FragmentClaimTypePickerBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView actionExpenseClaim,
                                           @NonNull TextView actionMileageClaim,
                                           @NonNull TextView text) {
        this.rootView = rootView;
        this.actionExpenseClaim = actionExpenseClaim;
        this.actionMileageClaim = actionMileageClaim;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClaimTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClaimTypePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing the parent gives the root its layout params. Not attaching means the inflater
        // returns the layout root, which bind needs.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.fragment_claim_type_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClaimTypePickerBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the throw can name the view that was absent.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw. The constructor call
        // inside is reached only when nothing is missing.
        missingId:
        {
            id = R.id.action_expense_claim;
            TextView actionExpenseClaim = rootView.findViewById(id);
            if (actionExpenseClaim == null) {
                break missingId;
            }

            id = R.id.action_mileage_claim;
            TextView actionMileageClaim = rootView.findViewById(id);
            if (actionMileageClaim == null) {
                break missingId;
            }

            // findViewById returns whichever matching view its search reaches first in the root or
            // its descendants. If more than one view uses this ID, the first one found is the one
            // bound.
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. The root cast requires a
            // ConstraintLayout root.
            return new FragmentClaimTypePickerBinding((ConstraintLayout) rootView, actionExpenseClaim,
                    actionMileageClaim, text);
        }
        // For example, if action_mileage_claim is absent, the expense lookup succeeds and the
        // mileage lookup breaks with id set to R.id.action_mileage_claim. The text view is never
        // searched, and the message names the mileage resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
