/*
 * Binds the reimbursable picker layout: a ConstraintLayout root, one text view, and two included
 * list items. Each included item is exposed as its own ListItemCheckableTextBinding rather than as
 * a raw view. The inflate overloads create the tree and pass it to bind. For each include, bind
 * finds the included root by ID, wraps it in the nested binding type, and only then moves on to
 * the next lookup. Callers reach the rows inside each included item through these nested bindings.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class FragmentReimbursablePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListItemCheckableTextBinding actionExpenseClaim;

  @NonNull
  public final ListItemCheckableTextBinding actionMileageClaim;

  @NonNull
  public final TextView text;

  /**
   * Takes the nested bindings, not views, so the included items' inner fields come already bound.
   */
  private FragmentReimbursablePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemCheckableTextBinding actionExpenseClaim,
      @NonNull ListItemCheckableTextBinding actionMileageClaim, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionExpenseClaim = actionExpenseClaim;
    this.actionMileageClaim = actionMileageClaim;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReimbursablePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReimbursablePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, and bind relies on that. Attaching
    // happens afterwards through addView when requested, which then needs a parent.
    View root = inflater.inflate(R.layout.fragment_reimbursable_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReimbursablePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_expense_claim;
      View actionExpenseClaim = rootView.findViewById(id);
      if (actionExpenseClaim == null) {
        break missingId;
      }
      // The include's ID resolves to the included layout's root view, which the nested bind then
      // wraps. Any exception from that nested bind propagates before the mileage-claim lookup
      // runs.
      ListItemCheckableTextBinding binding_actionExpenseClaim = ListItemCheckableTextBinding.bind(actionExpenseClaim);

      id = R.id.action_mileage_claim;
      View actionMileageClaim = rootView.findViewById(id);
      if (actionMileageClaim == null) {
        break missingId;
      }
      ListItemCheckableTextBinding binding_actionMileageClaim = ListItemCheckableTextBinding.bind(actionMileageClaim);

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentReimbursablePickerBinding((ConstraintLayout) rootView,
          binding_actionExpenseClaim, binding_actionMileageClaim, text);
    }
    // id still holds the ID that missed, so the message names the first include or view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
