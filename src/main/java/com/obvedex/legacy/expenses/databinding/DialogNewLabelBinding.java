/*
 * Holds typed references to the views of the dialog_new_label layout: a FrameLayout root and the
 * text field inside it. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or pass an already inflated root straight to bind. Either way, bind looks the
 * field up once, so later code reads it without searching the view tree again.
 */
package com.obvedex.legacy.expenses.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.obvedex.legacy.expenses.R;

/**
 * ViewBinding for {@link R.layout#dialog_new_label}
 */
public final class DialogNewLabelBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the root to FrameLayout, so a layout whose root is
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextInputEditText textField;

    private DialogNewLabelBinding(@NonNull FrameLayout rootView,
                                  @NonNull TextInputEditText textField) {
        this.rootView = rootView;
        this.textField = textField;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachment is left false so that the inflated root, not the parent, comes back for bind.
        // Attaching is done afterwards, and only when asked for.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.dialog_new_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewLabelBinding bind(@NonNull View rootView) {
        // findViewById checks the root itself and all of its descendants, and the first match with
        // this ID is used.
        @Nullable TextInputEditText textField = rootView.findViewById(R.id.text_field);
        if (textField == null) {
            // A missing field fails here at bind time, with the resource name in the message,
            // rather than later as a null field.
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.text_field));
        }

        return new DialogNewLabelBinding((FrameLayout) rootView, textField);
    }
}
