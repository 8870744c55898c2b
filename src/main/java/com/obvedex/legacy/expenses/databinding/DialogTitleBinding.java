/*
 * Wraps the dialog_title layout, whose whole content is a single TextView, so the binding exposes
 * no fields beyond the root returned by getRoot. inflate creates the view and hands it to bind,
 * which only checks for null and casts.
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
 * ViewBinding for {@link R.layout#dialog_title}
 */
public final class DialogTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private DialogTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root. The parent,
        // when given, still supplies the layout params.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.dialog_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTitleBinding bind(@NonNull View rootView) {
        // A null root is reported by name here instead of surfacing later from the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookups are needed because the root is the only view. A root that is not a TextView
        // throws ClassCastException.
        return new DialogTitleBinding((TextView) rootView);
    }
}
