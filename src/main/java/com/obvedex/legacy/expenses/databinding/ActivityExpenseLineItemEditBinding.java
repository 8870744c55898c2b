/*
 * Turns the line-item edit layout into one object of typed view references. inflate builds the
 * tree from R.layout.activity_expense_line_item_edit, optionally adds it to a parent, and passes
 * it to bind. bind looks up nineteen child views by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. Callers then use the public final fields to
 * reach widgets and getRoot for the top-level view. A missing id ends bind with a
 * NullPointerException that names the resource, so no instance is ever built with a null field.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.InitialsTextField;
import com.obvedex.legacy.expenses.view.widget.TextField;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and set once.
 */
public final class ActivityExpenseLineItemEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the inflated
   * root to CoordinatorLayout to fill it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addLineItem;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout descriptionFieldLayout;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextField fieldAccount;

  @NonNull
  public final InitialsTextField fieldProject;

  @NonNull
  public final TextField fieldTaxRate;

  @NonNull
  public final TextField fieldTrackingCategory1;

  @NonNull
  public final TextField fieldTrackingCategory2;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final TextInputLayout inputLayoutDecription;

  @NonNull
  public final TextView optionalLabel;

  @NonNull
  public final MaterialButton removeLineItem;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextInputEditText total;

  @NonNull
  public final LinearLayout totalFieldLayout;

  @NonNull
  public final ImageView totalIcon;

  @NonNull
  public final TextInputLayout totalLayout;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private ActivityExpenseLineItemEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addLineItem, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout descriptionFieldLayout,
      @NonNull TextInputEditText editTextDescription, @NonNull TextField fieldAccount,
      @NonNull InitialsTextField fieldProject, @NonNull TextField fieldTaxRate,
      @NonNull TextField fieldTrackingCategory1, @NonNull TextField fieldTrackingCategory2,
      @NonNull ImageView imageDescription, @NonNull TextInputLayout inputLayoutDecription,
      @NonNull TextView optionalLabel, @NonNull MaterialButton removeLineItem,
      @NonNull TextView textCurrency, @NonNull TextInputEditText total,
      @NonNull LinearLayout totalFieldLayout, @NonNull ImageView totalIcon,
      @NonNull TextInputLayout totalLayout, @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.addLineItem = addLineItem;
    this.appBar = appBar;
    this.descriptionFieldLayout = descriptionFieldLayout;
    this.editTextDescription = editTextDescription;
    this.fieldAccount = fieldAccount;
    this.fieldProject = fieldProject;
    this.fieldTaxRate = fieldTaxRate;
    this.fieldTrackingCategory1 = fieldTrackingCategory1;
    this.fieldTrackingCategory2 = fieldTrackingCategory2;
    this.imageDescription = imageDescription;
    this.inputLayoutDecription = inputLayoutDecription;
    this.optionalLabel = optionalLabel;
    this.removeLineItem = removeLineItem;
    this.textCurrency = textCurrency;
    this.total = total;
    this.totalFieldLayout = totalFieldLayout;
    this.totalIcon = totalIcon;
    this.totalLayout = totalLayout;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, narrowing the View return type of
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityExpenseLineItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseLineItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given: the parent only supplies
    // layout params. Attaching is done explicitly below so that the inflated layout root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_expense_line_item_edit, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all nineteen ids. findViewById searches rootView and its
   * descendants, and the order of the checks decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityExpenseLineItemEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before looking up, so when a lookup returns null, id still holds that
      // view's resource id as the block is left.
      id = R.id.add_line_item;
      MaterialButton addLineItem = rootView.findViewById(id);
      if (addLineItem == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.description_field_layout;
      RelativeLayout descriptionFieldLayout = rootView.findViewById(id);
      if (descriptionFieldLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = rootView.findViewById(id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.field_account;
      TextField fieldAccount = rootView.findViewById(id);
      if (fieldAccount == null) {
        break missingId;
      }

      // Example: if field_project is absent, the five lookups above succeed, id is
      // R.id.field_project when the break runs, and later views such as field_tax_rate are never
      // looked up.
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

      id = R.id.image_description;
      ImageView imageDescription = rootView.findViewById(id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.input_layout_decription;
      TextInputLayout inputLayoutDecription = rootView.findViewById(id);
      if (inputLayoutDecription == null) {
        break missingId;
      }

      id = R.id.optionalLabel;
      TextView optionalLabel = rootView.findViewById(id);
      if (optionalLabel == null) {
        break missingId;
      }

      id = R.id.remove_line_item;
      MaterialButton removeLineItem = rootView.findViewById(id);
      if (removeLineItem == null) {
        break missingId;
      }

      id = R.id.text_currency;
      TextView textCurrency = rootView.findViewById(id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.total;
      TextInputEditText total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_field_layout;
      LinearLayout totalFieldLayout = rootView.findViewById(id);
      if (totalFieldLayout == null) {
        break missingId;
      }

      id = R.id.total_icon;
      ImageView totalIcon = rootView.findViewById(id);
      if (totalIcon == null) {
        break missingId;
      }

      id = R.id.total_layout;
      TextInputLayout totalLayout = rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a CoordinatorLayout; that is checked only here,
      // after every child was found.
      return new ActivityExpenseLineItemEditBinding((CoordinatorLayout) rootView, addLineItem,
          appBar, descriptionFieldLayout, editTextDescription, fieldAccount, fieldProject,
          fieldTaxRate, fieldTrackingCategory1, fieldTrackingCategory2, imageDescription,
          inputLayoutDecription, optionalLabel, removeLineItem, textCurrency, total,
          totalFieldLayout, totalIcon, totalLayout, xuiToolbarMain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view the layout lacks; it is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
