/*
 * Holds typed references to the views of the expense edit screen so callers reach them as fields
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_expense_edit and passes its root to bind, which can also be called directly on
 * a tree inflated elsewhere. bind looks up every required view by id in a fixed order and wraps
 * the three included sub-layouts in their own binding classes. Only after all lookups succeed does
 * it call the private constructor, so an instance never exists with a view missing. The object
 * keeps no other state: every field is final and points into the one tree whose root getRoot
 * returns.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.InitialsTextField;
import com.obvedex.legacy.expenses.view.widget.TextField;
import com.obvedex.legacy.expenses.view.widget.TextInputEditTextWithSuffix;

public final class ActivityExpenseEditBinding implements ViewBinding {
  /**
   * Value returned by getRoot. It holds the same object as the public rootView field, because bind
   * passes the cast root for both constructor parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final MaterialButton calculateDistanceButton;

  @NonNull
  public final LinearLayout calculationsLoadingLayout;

  @NonNull
  public final MaterialCardView cardFile;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final TextInputEditText contactTextInput;

  @NonNull
  public final TextInputLayout contactTextInputLayout;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final RelativeLayout descriptionFieldLayout;

  /**
   * Nested binding for an included summary layout rather than a raw View; reach that layout's
   * children through this object's own fields.
   */
  @NonNull
  public final DistanceClaimSummaryBinding distanceSummary;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout documentLayout;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final ProgressBar expenseEditReceiptProgressBar;

  /**
   * Also a nested binding, built in bind from the view found under R.id.expense_summary.
   */
  @NonNull
  public final ExpenseClaimSummaryBinding expenseSummary;

  @NonNull
  public final TextField fieldAddVehicle;

  @NonNull
  public final InitialsTextField fieldAssignToCustomerOrProject;

  @NonNull
  public final TextField fieldBankAccount;

  @NonNull
  public final TextField fieldContact;

  @NonNull
  public final RelativeLayout fieldContactEditTextLayout;

  @NonNull
  public final TextField fieldExpenseAccount;

  @NonNull
  public final TextField fieldFolder;

  @NonNull
  public final TextField fieldPurchaseDate;

  @NonNull
  public final TextField fieldReimbursable;

  @NonNull
  public final TextField fieldTaxRate;

  @NonNull
  public final TextField fieldTrackingCategory1;

  @NonNull
  public final TextField fieldTrackingCategory2;

  @NonNull
  public final InitialsTextField fieldUser;

  @NonNull
  public final FrameLayout fileLayout;

  @NonNull
  public final ImageView filesIcon;

  @NonNull
  public final ImageView imageDescription;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final TextInputLayout inputLayoutDecription;

  /**
   * Nested binding for the multi-line items sub-layout, built in bind from the view found under
   * R.id.multi_line_items_layout.
   */
  @NonNull
  public final LayoutExpenseEditMultiLineItemsBinding multiLineItemsLayout;

  @NonNull
  public final TextView optionalLabel;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditTextWithSuffix rateInput;

  @NonNull
  public final LinearLayout rateInputLayout;

  @NonNull
  public final TextInputLayout rateTextInputLayout;

  /**
   * Same CoordinatorLayout instance as rootView_, so reading this field and calling getRoot() give
   * one object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView textAddFile;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textDeclineReason;

  @NonNull
  public final TextView textDeclineReasonApprover;

  @NonNull
  public final TextView textInactiveAccount;

  @NonNull
  public final TextInputEditTextWithSuffix total;

  @NonNull
  public final LinearLayout totalFieldLayout;

  @NonNull
  public final ImageView totalIcon;

  @NonNull
  public final TextInputLayout totalLayout;

  @NonNull
  public final View viewPopupAnchor;

  /**
   * Only stores its arguments and performs no lookups or checks, so every argument must already
   * come from one inflated tree; bind is the only caller and supplies them after its null checks.
   */
  private ActivityExpenseEditBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull MaterialButton calculateDistanceButton,
      @NonNull LinearLayout calculationsLoadingLayout, @NonNull MaterialCardView cardFile,
      @NonNull ImageView contactIcon, @NonNull TextInputEditText contactTextInput,
      @NonNull TextInputLayout contactTextInputLayout, @NonNull NestedScrollView contentScrollview,
      @NonNull RelativeLayout descriptionFieldLayout,
      @NonNull DistanceClaimSummaryBinding distanceSummary, @NonNull View divider2,
      @NonNull RelativeLayout documentLayout, @NonNull TextInputEditText editTextDescription,
      @NonNull ProgressBar expenseEditReceiptProgressBar,
      @NonNull ExpenseClaimSummaryBinding expenseSummary, @NonNull TextField fieldAddVehicle,
      @NonNull InitialsTextField fieldAssignToCustomerOrProject,
      @NonNull TextField fieldBankAccount, @NonNull TextField fieldContact,
      @NonNull RelativeLayout fieldContactEditTextLayout,
      @NonNull TextField fieldExpenseAccount, @NonNull TextField fieldFolder,
      @NonNull TextField fieldPurchaseDate, @NonNull TextField fieldReimbursable,
      @NonNull TextField fieldTaxRate, @NonNull TextField fieldTrackingCategory1,
      @NonNull TextField fieldTrackingCategory2, @NonNull InitialsTextField fieldUser,
      @NonNull FrameLayout fileLayout, @NonNull ImageView filesIcon,
      @NonNull ImageView imageDescription, @NonNull ImageView imageFile,
      @NonNull TextInputLayout inputLayoutDecription,
      @NonNull LayoutExpenseEditMultiLineItemsBinding multiLineItemsLayout,
      @NonNull TextView optionalLabel, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditTextWithSuffix rateInput,
      @NonNull LinearLayout rateInputLayout, @NonNull TextInputLayout rateTextInputLayout,
      @NonNull CoordinatorLayout rootView,
      @NonNull TextView textAddFile, @NonNull TextView textCurrency,
      @NonNull TextView textDeclineReason, @NonNull TextView textDeclineReasonApprover,
      @NonNull TextView textInactiveAccount, @NonNull TextInputEditTextWithSuffix total,
      @NonNull LinearLayout totalFieldLayout, @NonNull ImageView totalIcon,
      @NonNull TextInputLayout totalLayout, @NonNull View viewPopupAnchor) {
    this.rootView_ = rootView_;
    this.calculateDistanceButton = calculateDistanceButton;
    this.calculationsLoadingLayout = calculationsLoadingLayout;
    this.cardFile = cardFile;
    this.contactIcon = contactIcon;
    this.contactTextInput = contactTextInput;
    this.contactTextInputLayout = contactTextInputLayout;
    this.contentScrollview = contentScrollview;
    this.descriptionFieldLayout = descriptionFieldLayout;
    this.distanceSummary = distanceSummary;
    this.divider2 = divider2;
    this.documentLayout = documentLayout;
    this.editTextDescription = editTextDescription;
    this.expenseEditReceiptProgressBar = expenseEditReceiptProgressBar;
    this.expenseSummary = expenseSummary;
    this.fieldAddVehicle = fieldAddVehicle;
    this.fieldAssignToCustomerOrProject = fieldAssignToCustomerOrProject;
    this.fieldBankAccount = fieldBankAccount;
    this.fieldContact = fieldContact;
    this.fieldContactEditTextLayout = fieldContactEditTextLayout;
    this.fieldExpenseAccount = fieldExpenseAccount;
    this.fieldFolder = fieldFolder;
    this.fieldPurchaseDate = fieldPurchaseDate;
    this.fieldReimbursable = fieldReimbursable;
    this.fieldTaxRate = fieldTaxRate;
    this.fieldTrackingCategory1 = fieldTrackingCategory1;
    this.fieldTrackingCategory2 = fieldTrackingCategory2;
    this.fieldUser = fieldUser;
    this.fileLayout = fileLayout;
    this.filesIcon = filesIcon;
    this.imageDescription = imageDescription;
    this.imageFile = imageFile;
    this.inputLayoutDecription = inputLayoutDecription;
    this.multiLineItemsLayout = multiLineItemsLayout;
    this.optionalLabel = optionalLabel;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rateInput = rateInput;
    this.rateInputLayout = rateInputLayout;
    this.rateTextInputLayout = rateTextInputLayout;
    this.rootView = rootView;
    this.textAddFile = textAddFile;
    this.textCurrency = textCurrency;
    this.textDeclineReason = textDeclineReason;
    this.textDeclineReasonApprover = textDeclineReasonApprover;
    this.textInactiveAccount = textInactiveAccount;
    this.total = total;
    this.totalFieldLayout = totalFieldLayout;
    this.totalIcon = totalIcon;
    this.totalLayout = totalLayout;
    this.viewPopupAnchor = viewPopupAnchor;
  }

  /**
   * Implements ViewBinding by returning the outermost view of the layout, which is the view to put
   * on screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent. With no parent, the layout_* attributes on the layout's root are
   * not turned into layout params, and the tree is left unattached.
   */
  @NonNull
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than the parent,
    // which bind needs so it can cast that root to CoordinatorLayout. A non-null parent is still
    // used to build correct layout params for the root.
    View root = inflater.inflate(R.layout.activity_expense_edit, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the layout's root, so they find views only inside this layout even when
    // the parent holds other children.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated by other code. rootView must be the root of
   * activity_expense_edit and a CoordinatorLayout. If any required id is absent, the method throws
   * a NullPointerException that names the first missing id in lookup order.
   */
  @NonNull
  public static ActivityExpenseEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed check breaks out of it, skipping the constructor call and falling
    // through to the exception below. The only normal way out is the return at its end.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Example: if card_file is absent, the first two lookups succeed, the third breaks,
      // and the message names the card_file id.
      id = R.id.calculate_distance_button;
      // findViewById checks rootView itself and all of its descendants. The generic result is cast
      // to the declared type when assigned, so a view with this id but a different class raises
      // ClassCastException here instead of reaching the null check.
      MaterialButton calculateDistanceButton = rootView.findViewById(id);
      if (calculateDistanceButton == null) {
        break missingId;
      }

      id = R.id.calculations_loading_layout;
      LinearLayout calculationsLoadingLayout = rootView.findViewById(id);
      if (calculationsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.card_file;
      MaterialCardView cardFile = rootView.findViewById(id);
      if (cardFile == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_text_input;
      TextInputEditText contactTextInput = rootView.findViewById(id);
      if (contactTextInput == null) {
        break missingId;
      }

      id = R.id.contact_text_input_layout;
      TextInputLayout contactTextInputLayout = rootView.findViewById(id);
      if (contactTextInputLayout == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = rootView.findViewById(id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.description_field_layout;
      RelativeLayout descriptionFieldLayout = rootView.findViewById(id);
      if (descriptionFieldLayout == null) {
        break missingId;
      }

      id = R.id.distance_summary;
      // Included layouts are found as plain View and then handed to their own binding class, which
      // looks up that subtree's children.
      View distanceSummary = rootView.findViewById(id);
      if (distanceSummary == null) {
        break missingId;
      }
      // The nested binding is built before any later lookups, so if it fails, that failure
      // surfaces before views further down the order are checked.
      DistanceClaimSummaryBinding binding_distanceSummary = DistanceClaimSummaryBinding.bind(distanceSummary);

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.document_layout;
      RelativeLayout documentLayout = rootView.findViewById(id);
      if (documentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      TextInputEditText editTextDescription = rootView.findViewById(id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.expense_edit_receipt_progress_bar;
      ProgressBar expenseEditReceiptProgressBar = rootView.findViewById(id);
      if (expenseEditReceiptProgressBar == null) {
        break missingId;
      }

      id = R.id.expense_summary;
      View expenseSummary = rootView.findViewById(id);
      if (expenseSummary == null) {
        break missingId;
      }
      // Same pattern as the distance summary: find the included root, confirm it exists, then wrap
      // it.
      ExpenseClaimSummaryBinding binding_expenseSummary = ExpenseClaimSummaryBinding.bind(expenseSummary);

      id = R.id.field_add_vehicle;
      TextField fieldAddVehicle = rootView.findViewById(id);
      if (fieldAddVehicle == null) {
        break missingId;
      }

      id = R.id.field_assign_to_customer_or_project;
      InitialsTextField fieldAssignToCustomerOrProject = rootView.findViewById(id);
      if (fieldAssignToCustomerOrProject == null) {
        break missingId;
      }

      id = R.id.field_bank_account;
      TextField fieldBankAccount = rootView.findViewById(id);
      if (fieldBankAccount == null) {
        break missingId;
      }

      id = R.id.field_contact;
      TextField fieldContact = rootView.findViewById(id);
      if (fieldContact == null) {
        break missingId;
      }

      id = R.id.field_contact_edit_text_layout;
      RelativeLayout fieldContactEditTextLayout = rootView.findViewById(id);
      if (fieldContactEditTextLayout == null) {
        break missingId;
      }

      id = R.id.field_expense_account;
      TextField fieldExpenseAccount = rootView.findViewById(id);
      if (fieldExpenseAccount == null) {
        break missingId;
      }

      id = R.id.field_folder;
      TextField fieldFolder = rootView.findViewById(id);
      if (fieldFolder == null) {
        break missingId;
      }

      id = R.id.field_purchase_date;
      TextField fieldPurchaseDate = rootView.findViewById(id);
      if (fieldPurchaseDate == null) {
        break missingId;
      }

      id = R.id.field_reimbursable;
      TextField fieldReimbursable = rootView.findViewById(id);
      if (fieldReimbursable == null) {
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

      id = R.id.field_user;
      InitialsTextField fieldUser = rootView.findViewById(id);
      if (fieldUser == null) {
        break missingId;
      }

      id = R.id.file_layout;
      FrameLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.files_icon;
      ImageView filesIcon = rootView.findViewById(id);
      if (filesIcon == null) {
        break missingId;
      }

      id = R.id.image_description;
      ImageView imageDescription = rootView.findViewById(id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.image_file;
      ImageView imageFile = rootView.findViewById(id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.input_layout_decription;
      TextInputLayout inputLayoutDecription = rootView.findViewById(id);
      if (inputLayoutDecription == null) {
        break missingId;
      }

      id = R.id.multi_line_items_layout;
      View multiLineItemsLayout = rootView.findViewById(id);
      if (multiLineItemsLayout == null) {
        break missingId;
      }
      // Third and last nested binding; its children are reached through this object, not through
      // fields of this class.
      LayoutExpenseEditMultiLineItemsBinding binding_multiLineItemsLayout = LayoutExpenseEditMultiLineItemsBinding.bind(multiLineItemsLayout);

      id = R.id.optionalLabel;
      TextView optionalLabel = rootView.findViewById(id);
      if (optionalLabel == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_input;
      TextInputEditTextWithSuffix rateInput = rootView.findViewById(id);
      if (rateInput == null) {
        break missingId;
      }

      id = R.id.rate_input_layout;
      LinearLayout rateInputLayout = rootView.findViewById(id);
      if (rateInputLayout == null) {
        break missingId;
      }

      id = R.id.rate_text_input_layout;
      TextInputLayout rateTextInputLayout = rootView.findViewById(id);
      if (rateTextInputLayout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A root of any other class throws
      // ClassCastException here, and only after every lookup above has succeeded. The cast result
      // fills the public rootView field.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.text_add_file;
      TextView textAddFile = rootView.findViewById(id);
      if (textAddFile == null) {
        break missingId;
      }

      id = R.id.text_currency;
      TextView textCurrency = rootView.findViewById(id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.text_decline_reason;
      TextView textDeclineReason = rootView.findViewById(id);
      if (textDeclineReason == null) {
        break missingId;
      }

      id = R.id.text_decline_reason_approver;
      TextView textDeclineReasonApprover = rootView.findViewById(id);
      if (textDeclineReasonApprover == null) {
        break missingId;
      }

      id = R.id.text_inactive_account;
      TextView textInactiveAccount = rootView.findViewById(id);
      if (textInactiveAccount == null) {
        break missingId;
      }

      id = R.id.total;
      TextInputEditTextWithSuffix total = rootView.findViewById(id);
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

      // Last lookup in the sequence; getting past this check means every required view was found.
      id = R.id.view_popup_anchor;
      View viewPopupAnchor = rootView.findViewById(id);
      if (viewPopupAnchor == null) {
        break missingId;
      }

      // The first argument is the same cast root as the local rootView_, so getRoot() and the
      // rootView field refer to one object. The arguments must follow the constructor's parameter
      // order exactly: several share a type, for example the many TextField views, so a swap would
      // still compile but would bind fields to the wrong views.
      return new ActivityExpenseEditBinding((CoordinatorLayout) rootView, calculateDistanceButton,
          calculationsLoadingLayout, cardFile, contactIcon, contactTextInput,
          contactTextInputLayout, contentScrollview, descriptionFieldLayout,
          binding_distanceSummary, divider2, documentLayout, editTextDescription,
          expenseEditReceiptProgressBar, binding_expenseSummary, fieldAddVehicle,
          fieldAssignToCustomerOrProject, fieldBankAccount, fieldContact, fieldContactEditTextLayout,
          fieldExpenseAccount, fieldFolder, fieldPurchaseDate, fieldReimbursable, fieldTaxRate,
          fieldTrackingCategory1, fieldTrackingCategory2, fieldUser, fileLayout, filesIcon,
          imageDescription, imageFile, inputLayoutDecription, binding_multiLineItemsLayout,
          optionalLabel, parentLayout, progressBar, rateInput, rateInputLayout, rateTextInputLayout,
          rootView_, textAddFile, textCurrency, textDeclineReason, textDeclineReasonApprover,
          textInactiveAccount, total, totalFieldLayout, totalIcon, totalLayout, viewPopupAnchor);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int id into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no throws clause; a missing view fails
    // here, when binding, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
