/*
 * Binds list_item_expenses_summary, a ConstraintLayout with two label and amount TextView pairs,
 * submitted and to be paid, plus a plain View named viewToSplitWidth. inflate builds the tree and
 * passes its root to bind. bind resolves the five children by id in a fixed order and only then
 * casts the root and creates the binding. Any absent child ends the search, and bind throws a
 * NullPointerException naming the id it was on.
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

public final class ListItemExpensesSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView submittedAmountText;

  @NonNull
  public final TextView submittedLabel;

  @NonNull
  public final TextView toBePaidAmountText;

  @NonNull
  public final TextView toBePaidLabel;

  /**
   * This field is typed only as View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View viewToSplitWidth;

  private ListItemExpensesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView submittedAmountText, @NonNull TextView submittedLabel,
      @NonNull TextView toBePaidAmountText, @NonNull TextView toBePaidLabel,
      @NonNull View viewToSplitWidth) {
    this.rootView = rootView;
    this.submittedAmountText = submittedAmountText;
    this.submittedLabel = submittedLabel;
    this.toBePaidAmountText = toBePaidAmountText;
    this.toBePaidLabel = toBePaidLabel;
    this.viewToSplitWidth = viewToSplitWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpensesSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpensesSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the summary root as the return value, while the parent, if any,
    // supplies its layout params.
    View root = inflater.inflate(R.layout.list_item_expenses_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpensesSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.submitted_amount_text;
      TextView submittedAmountText = rootView.findViewById(id);
      if (submittedAmountText == null) {
        break missingId;
      }

      id = R.id.submitted_label;
      TextView submittedLabel = rootView.findViewById(id);
      if (submittedLabel == null) {
        break missingId;
      }

      // The to be paid pair is looked up after both submitted views, so missing views are reported
      // in this order: submitted amount, submitted label, to be paid amount, to be paid label,
      // split view.
      id = R.id.to_be_paid_amount_text;
      TextView toBePaidAmountText = rootView.findViewById(id);
      if (toBePaidAmountText == null) {
        break missingId;
      }

      id = R.id.to_be_paid_label;
      TextView toBePaidLabel = rootView.findViewById(id);
      if (toBePaidLabel == null) {
        break missingId;
      }

      id = R.id.view_to_split_width;
      // The target type here is View, so unlike the TextView lookups this assignment cannot throw
      // ClassCastException.
      View viewToSplitWidth = rootView.findViewById(id);
      if (viewToSplitWidth == null) {
        break missingId;
      }

      return new ListItemExpensesSummaryBinding((ConstraintLayout) rootView, submittedAmountText,
          submittedLabel, toBePaidAmountText, toBePaidLabel, viewToSplitWidth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
