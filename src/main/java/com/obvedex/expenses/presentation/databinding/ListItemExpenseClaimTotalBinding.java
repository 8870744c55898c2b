/*
 * Gives typed access to the views of the list_item_expense_claim_total layout, all under a
 * ConstraintLayout root. Those views are label and value TextView pairs for purchase amount,
 * exchange rate, subtotal, tax and total, plus two ConstraintLayout Groups. Both inflate overloads
 * inflate the layout and hand its root to bind, which resolves all twelve children by ID in a
 * fixed order. Construction succeeds only when every child is found, so each public field is
 * non-null once a binding exists; otherwise bind throws naming the missing ID.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItemExpenseClaimTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; it applies its visibility and elevation to the views it
   * references, which the layout lists. Toggling this field therefore shows or hides those views
   * together.
   */
  @NonNull
  public final Group exchangeRateGroup;

  @NonNull
  public final TextView exchangeRateLabel;

  @NonNull
  public final TextView exchangeRateValue;

  @NonNull
  public final TextView purchaseAmountLabel;

  @NonNull
  public final TextView purchaseAmountValue;

  /**
   * Same kind of Group as exchangeRateGroup, covering whichever views the layout assigns to it.
   */
  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  private ListItemExpenseClaimTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group exchangeRateGroup, @NonNull TextView exchangeRateLabel,
      @NonNull TextView exchangeRateValue, @NonNull TextView purchaseAmountLabel,
      @NonNull TextView purchaseAmountValue, @NonNull Group subtotalGroup,
      @NonNull TextView subtotalLabel, @NonNull TextView subtotalValue, @NonNull TextView taxLabel,
      @NonNull TextView taxValue, @NonNull TextView totalLabel, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.exchangeRateGroup = exchangeRateGroup;
    this.exchangeRateLabel = exchangeRateLabel;
    this.exchangeRateValue = exchangeRateValue;
    this.purchaseAmountLabel = purchaseAmountLabel;
    this.purchaseAmountValue = purchaseAmountValue;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalValue = subtotalValue;
    this.taxLabel = taxLabel;
    this.taxValue = taxValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpenseClaimTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params derived from a
    // parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpenseClaimTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_expense_claim_total, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. inflate was told not to attach so that it returns the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpenseClaimTotalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // The block is left at the first null lookup, so only that ID is reported. For example, if
    // tax_label and total_value are both absent, the ninth lookup, tax_label, is the one named.
    missingId: {
      id = R.id.exchange_rate_group;
      Group exchangeRateGroup = rootView.findViewById(id);
      if (exchangeRateGroup == null) {
        break missingId;
      }

      id = R.id.exchange_rate_label;
      TextView exchangeRateLabel = rootView.findViewById(id);
      if (exchangeRateLabel == null) {
        break missingId;
      }

      id = R.id.exchange_rate_value;
      TextView exchangeRateValue = rootView.findViewById(id);
      if (exchangeRateValue == null) {
        break missingId;
      }

      id = R.id.purchase_amount_label;
      TextView purchaseAmountLabel = rootView.findViewById(id);
      if (purchaseAmountLabel == null) {
        break missingId;
      }

      id = R.id.purchase_amount_value;
      TextView purchaseAmountValue = rootView.findViewById(id);
      if (purchaseAmountValue == null) {
        break missingId;
      }

      id = R.id.subtotal_group;
      Group subtotalGroup = rootView.findViewById(id);
      if (subtotalGroup == null) {
        break missingId;
      }

      id = R.id.subtotal_label;
      TextView subtotalLabel = rootView.findViewById(id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotal_value;
      TextView subtotalValue = rootView.findViewById(id);
      if (subtotalValue == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = rootView.findViewById(id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = rootView.findViewById(id);
      if (taxValue == null) {
        break missingId;
      }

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

      // Reached only after all twelve lookups succeed; the cast requires the bound view to be a
      // ConstraintLayout.
      return new ListItemExpenseClaimTotalBinding((ConstraintLayout) rootView, exchangeRateGroup,
          exchangeRateLabel, exchangeRateValue, purchaseAmountLabel, purchaseAmountValue,
          subtotalGroup, subtotalLabel, subtotalValue, taxLabel, taxValue, totalLabel, totalValue);
    }
    // getResourceName turns the numeric ID held in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
