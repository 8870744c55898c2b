/*
 * Binds the views of the layout_expense_edit_multi_line_items layout: a header text, a currency
 * text, a divider, a RecyclerView list and an add button under a ConstraintLayout root. inflate
 * creates the tree detached, attaches it to a parent only when asked, and passes it to bind. bind
 * finds the five children by ID and throws a NullPointerException naming the first one absent.
 * getRoot returns the root as a ConstraintLayout, so the layout resource's root must have that
 * type.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class LayoutExpenseEditMultiLineItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addLineItem;

  @NonNull
  public final TextView multiLineItemsCurrency;

  /**
   * This field is typed as a plain View, so a view of any class carrying this ID satisfies the
   * lookup.
   */
  @NonNull
  public final View multiLineItemsDivider;

  @NonNull
  public final TextView multiLineItemsHeader;

  @NonNull
  public final RecyclerView multiLineItemsList;

  private LayoutExpenseEditMultiLineItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addLineItem, @NonNull TextView multiLineItemsCurrency,
      @NonNull View multiLineItemsDivider, @NonNull TextView multiLineItemsHeader,
      @NonNull RecyclerView multiLineItemsList) {
    this.rootView = rootView;
    this.addLineItem = addLineItem;
    this.multiLineItemsCurrency = multiLineItemsCurrency;
    this.multiLineItemsDivider = multiLineItemsDivider;
    this.multiLineItemsHeader = multiLineItemsHeader;
    this.multiLineItemsList = multiLineItemsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpenseEditMultiLineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpenseEditMultiLineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expense_edit_multi_line_items, parent, false);
    // Attaching happens after inflation, so the root already carries layout params built from
    // parent. With attachToParent true, a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpenseEditMultiLineItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if both multi_line_items_divider and
    // multi_line_items_list are missing, id holds the divider's ID when the block exits, so only
    // the divider is named in the exception.
    missingId: {
      id = R.id.add_line_item;
      MaterialButton addLineItem = rootView.findViewById(id);
      if (addLineItem == null) {
        break missingId;
      }

      id = R.id.multi_line_items_currency;
      TextView multiLineItemsCurrency = rootView.findViewById(id);
      if (multiLineItemsCurrency == null) {
        break missingId;
      }

      id = R.id.multi_line_items_divider;
      View multiLineItemsDivider = rootView.findViewById(id);
      if (multiLineItemsDivider == null) {
        break missingId;
      }

      id = R.id.multi_line_items_header;
      TextView multiLineItemsHeader = rootView.findViewById(id);
      if (multiLineItemsHeader == null) {
        break missingId;
      }

      id = R.id.multi_line_items_list;
      // The generic findViewById result is cast to RecyclerView at this assignment. A view of
      // another class under this ID throws ClassCastException rather than taking the missing-ID
      // path.
      RecyclerView multiLineItemsList = rootView.findViewById(id);
      if (multiLineItemsList == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of the wrong type
      // therefore shows up as a ClassCastException only when all five IDs exist.
      return new LayoutExpenseEditMultiLineItemsBinding((ConstraintLayout) rootView, addLineItem,
          multiLineItemsCurrency, multiLineItemsDivider, multiLineItemsHeader, multiLineItemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
