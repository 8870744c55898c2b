/*
 * Binds the read-only line-item layout, R.layout.activity_expense_line_item_view, to typed view
 * references. inflate builds the tree and hands it to bind, which looks up nine views by id in
 * order and builds an instance only when all are present. The view with id xui_toolbar_main is
 * wrapped in an IncludeTitleToolbarBinding of its own rather than stored as a plain view. A
 * missing id stops bind with a NullPointerException naming that resource.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.InitialsTextField;
import com.obvedex.legacy.expenses.view.widget.TextField;

public final class ActivityExpenseLineItemViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextField fieldAccount;

  @NonNull
  public final TextField fieldDescription;

  @NonNull
  public final InitialsTextField fieldProject;

  @NonNull
  public final TextField fieldTaxRate;

  @NonNull
  public final TextField fieldTotalAmount;

  @NonNull
  public final TextField fieldTrackingCategory1;

  @NonNull
  public final TextField fieldTrackingCategory2;

  /**
   * A nested binding rather than a widget: the toolbar's children are reached through this object,
   * which IncludeTitleToolbarBinding.bind builds from the view found under xui_toolbar_main.
   */
  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityExpenseLineItemViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextField fieldAccount,
      @NonNull TextField fieldDescription, @NonNull InitialsTextField fieldProject,
      @NonNull TextField fieldTaxRate, @NonNull TextField fieldTotalAmount,
      @NonNull TextField fieldTrackingCategory1, @NonNull TextField fieldTrackingCategory2,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fieldAccount = fieldAccount;
    this.fieldDescription = fieldDescription;
    this.fieldProject = fieldProject;
    this.fieldTaxRate = fieldTaxRate;
    this.fieldTotalAmount = fieldTotalAmount;
    this.fieldTrackingCategory1 = fieldTrackingCategory1;
    this.fieldTrackingCategory2 = fieldTrackingCategory2;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseLineItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseLineItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens below so that the
    // inflated root, not the parent, is passed to bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_expense_line_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in the order written here, and the first absent one ends the block and is
   * named in the exception. The CoordinatorLayout cast happens only after all are found.
   */
  @NonNull
  public static ActivityExpenseLineItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.field_account;
      TextField fieldAccount = rootView.findViewById(id);
      if (fieldAccount == null) {
        break missingId;
      }

      id = R.id.field_description;
      TextField fieldDescription = rootView.findViewById(id);
      if (fieldDescription == null) {
        break missingId;
      }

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

      id = R.id.field_total_amount;
      TextField fieldTotalAmount = rootView.findViewById(id);
      if (fieldTotalAmount == null) {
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

      id = R.id.xui_toolbar_main;
      // Fetched as a plain View because its own binding, not this class, types the views inside
      // it.
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the constructor, so the
      // finished object holds a bound toolbar; if this nested bind throws, the exception leaves
      // bind from here.
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      return new ActivityExpenseLineItemViewBinding((CoordinatorLayout) rootView, appBar,
          fieldAccount, fieldDescription, fieldProject, fieldTaxRate, fieldTotalAmount,
          fieldTrackingCategory1, fieldTrackingCategory2, binding_xuiToolbarMain);
    }
    // Resolves the numeric id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
