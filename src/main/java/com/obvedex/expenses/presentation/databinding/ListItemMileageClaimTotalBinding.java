/*
 * Gives typed access to the list_item_mileage_claim_total layout, a ConstraintLayout root holding
 * label and value TextView pairs for distance, money per unit and total. Both inflate overloads
 * pass the inflated root to bind, which resolves the six children by ID in a fixed order. It
 * constructs the binding only when every one is found, so each public field is non-null on any
 * binding that exists. A missing child makes bind throw with that ID's resource name.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItemMileageClaimTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView moneyPerUnitLabel;

  @NonNull
  public final TextView moneyPerUnitValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  private ListItemMileageClaimTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceLabel, @NonNull TextView distanceValue,
      @NonNull TextView moneyPerUnitLabel, @NonNull TextView moneyPerUnitValue,
      @NonNull TextView totalLabel, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.distanceLabel = distanceLabel;
    this.distanceValue = distanceValue;
    this.moneyPerUnitLabel = moneyPerUnitLabel;
    this.moneyPerUnitValue = moneyPerUnitValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMileageClaimTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMileageClaimTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_mileage_claim_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMileageClaimTotalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // The first null lookup ends the block. For example, if money_per_unit_value and total_label
    // are both absent, the fourth lookup stops it and money_per_unit_value is named.
    missingId: {
      id = R.id.distance_label;
      TextView distanceLabel = rootView.findViewById(id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.distance_value;
      TextView distanceValue = rootView.findViewById(id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.money_per_unit_label;
      TextView moneyPerUnitLabel = rootView.findViewById(id);
      if (moneyPerUnitLabel == null) {
        break missingId;
      }

      id = R.id.money_per_unit_value;
      TextView moneyPerUnitValue = rootView.findViewById(id);
      if (moneyPerUnitValue == null) {
        break missingId;
      }

      // total_label and total_value are the same IDs that ListItemExpenseClaimTotalBinding looks
      // up; the search stays within this root's subtree, so the two layouts never resolve each
      // other's views.
      id = R.id.total_label;
      TextView totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ListItemMileageClaimTotalBinding((ConstraintLayout) rootView, distanceLabel,
          distanceValue, moneyPerUnitLabel, moneyPerUnitValue, totalLabel, totalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
