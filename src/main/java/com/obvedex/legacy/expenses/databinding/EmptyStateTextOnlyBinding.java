/*
 * Binds the empty_state_text_only layout, whose root is itself the TextView that shows the
 * message. bind passes that one view both as the root and as emptyStateMessage, so the field and
 * getRoot always refer to the same object and no child lookup is done.
 */
package com.obvedex.legacy.expenses.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

/**
 * View Binding for {@link R.layout#empty_state_text_only}
 */
public final class EmptyStateTextOnlyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * Alias of the root view, so setting text through this field changes the root TextView itself.
     */
    @NonNull
    public final TextView emptyStateMessage;

    private EmptyStateTextOnlyBinding(@NonNull TextView rootView,
                                      @NonNull TextView emptyStateMessage) {
        this.rootView = rootView;
        this.emptyStateMessage = emptyStateMessage;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated unattached so that the TextView root comes back for bind. The parent, if given,
        // only supplies the layout params.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.empty_state_text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateTextOnlyBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments come from the same cast, so a root that is not a TextView
        // fails with ClassCastException before any binding exists.
        return new EmptyStateTextOnlyBinding((TextView) rootView, (TextView) rootView);
    }
}
