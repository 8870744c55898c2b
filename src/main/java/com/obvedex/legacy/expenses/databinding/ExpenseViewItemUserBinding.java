/*
 * Binds the expense_view_item_user layout, a ConstraintLayout row with a caption, a name and an
 * InitialsView icon. inflate produces the root and hands it to bind, which looks up the three
 * children in order and throws with the resource name of the first one not found. The found views
 * are kept in final fields, so callers can update the row without searching the tree again.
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
import com.obvedex.pixie.view.InitialsView;

/**
 * View Binding for {@link R.layout#expense_view_item_user}
 */
public final class ExpenseViewItemUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textExpenseUserCaption;
    /**
     * Typed as InitialsView. The lookup result is assigned to this type, so a view with this ID
     * but of another class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final InitialsView textExpenseUserIcon;
    @NonNull
    public final TextView textExpenseUserName;

    private ExpenseViewItemUserBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView textExpenseUserCaption,
                                       @NonNull InitialsView textExpenseUserIcon,
                                       @NonNull TextView textExpenseUserName) {
        this.rootView = rootView;
        this.textExpenseUserCaption = textExpenseUserCaption;
        this.textExpenseUserIcon = textExpenseUserIcon;
        this.textExpenseUserName = textExpenseUserName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseViewItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseViewItemUserBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflated without attaching so that the row root comes back for bind. The parent still
        // supplies the layout params when present.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.expense_view_item_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpenseViewItemUserBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that the throw below can name whichever view was
        // absent.
        int id;
        // A failed lookup breaks out of this labelled block to the throw. The constructor call
        // inside is reached only after every lookup succeeds.
        missingId:
        {
            id = R.id.text_expense_user_caption;
            TextView textExpenseUserCaption = rootView.findViewById(id);
            if (textExpenseUserCaption == null) {
                break missingId;
            }

            id = R.id.text_expense_user_icon;
            InitialsView textExpenseUserIcon = rootView.findViewById(id);
            if (textExpenseUserIcon == null) {
                break missingId;
            }

            id = R.id.text_expense_user_name;
            TextView textExpenseUserName = rootView.findViewById(id);
            if (textExpenseUserName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a row layout with another root type
            // fails at this point.
            return new ExpenseViewItemUserBinding((ConstraintLayout) rootView, textExpenseUserCaption,
                    textExpenseUserIcon, textExpenseUserName);
        }
        // For example, if text_expense_user_icon is missing, the caption lookup succeeds and the
        // icon lookup breaks with id set to R.id.text_expense_user_icon. The name is never
        // searched, and the message names the icon resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
