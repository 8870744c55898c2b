/*
 * Binds the view_line_item layout, a ConstraintLayout with four text views: tax rate and
 * description, account, amount, and a validation error. inflate builds the tree and bind finds the
 * four children by id. bind keeps them in final fields, or throws a NullPointerException naming
 * the first id that is missing.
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

public final class ViewLineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taxRateAndDescription;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView validationError;

  private ViewLineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView taxRateAndDescription, @NonNull TextView textAccount,
      @NonNull TextView textAmount, @NonNull TextView validationError) {
    this.rootView = rootView;
    this.taxRateAndDescription = taxRateAndDescription;
    this.textAccount = textAccount;
    this.textAmount = textAmount;
    this.validationError = validationError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. addView then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // These ids are camelCase, unlike the underscore ids in the other bindings, and the message
    // shows them that way, e.g. id/textAmount. Checks stop at the first missing view.
    missingId: {
      id = R.id.taxRateAndDescription;
      TextView taxRateAndDescription = rootView.findViewById(id);
      if (taxRateAndDescription == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = rootView.findViewById(id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.validationError;
      TextView validationError = rootView.findViewById(id);
      if (validationError == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ViewLineItemBinding((ConstraintLayout) rootView, taxRateAndDescription,
          textAccount, textAmount, validationError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
