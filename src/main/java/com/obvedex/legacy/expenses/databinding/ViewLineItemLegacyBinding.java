/*
 * Gives typed access to the views of the line-item layout, so callers never look them up by ID.
 * Both inflate overloads end in bind. bind finds each required child by ID and builds the binding
 * from the results, or throws an exception naming the first ID it could not find. rootView_ and
 * rootView end up as the same LinearLayout, and getRoot returns it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.InitialsTextField;
import com.obvedex.legacy.expenses.view.widget.TextField;

public final class ViewLineItemLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final InitialsTextField fieldProject;

  @NonNull
  public final TextField fieldTaxRate;

  @NonNull
  public final TextField fieldTrackingCategory1;

  @NonNull
  public final TextField fieldTrackingCategory2;

  /**
   * This is the same object as rootView_, and it is public so callers can use the root as a field
   * as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextField textAccount;

  private ViewLineItemLegacyBinding(@NonNull LinearLayout rootView_,
      @NonNull InitialsTextField fieldProject, @NonNull TextField fieldTaxRate,
      @NonNull TextField fieldTrackingCategory1, @NonNull TextField fieldTrackingCategory2,
      @NonNull LinearLayout rootView, @NonNull TextField textAccount) {
    this.rootView_ = rootView_;
    this.fieldProject = fieldProject;
    this.fieldTaxRate = fieldTaxRate;
    this.fieldTrackingCategory1 = fieldTrackingCategory1;
    this.fieldTrackingCategory2 = fieldTrackingCategory2;
    this.rootView = rootView;
    this.textAccount = textAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewLineItemLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineItemLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. When attachToParent is true, the root is added afterwards with addView.
    View root = inflater.inflate(R.layout.view_line_item_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineItemLegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    // The labeled block stops at the first lookup that returns null, leaving id set to that view's
    // ID. The return inside the block is reached only when every required view was found.
    missingId: {
      id = R.id.field_project;
      InitialsTextField fieldProject = rootView.findViewById(id);
      if (fieldProject == null) {
        break missingId;
      }

      id = R.id.field_tax_rate;
      TextField fieldTaxRate = rootView.findViewById(id);
      if (fieldTaxRate == null) {
        break missingId;
      }

      id = R.id.field_tracking_category_1;
      TextField fieldTrackingCategory1 = rootView.findViewById(id);
      if (fieldTrackingCategory1 == null) {
        break missingId;
      }

      id = R.id.field_tracking_category_2;
      TextField fieldTrackingCategory2 = rootView.findViewById(id);
      if (fieldTrackingCategory2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before
      // text_account is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_account;
      TextField textAccount = rootView.findViewById(id);
      if (textAccount == null) {
        break missingId;
      }

      return new ViewLineItemLegacyBinding((LinearLayout) rootView, fieldProject, fieldTaxRate,
          fieldTrackingCategory1, fieldTrackingCategory2, rootLayout, textAccount);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, such as an id entry
    // named field_tax_rate, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
