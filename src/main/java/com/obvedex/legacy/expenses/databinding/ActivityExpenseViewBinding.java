/*
 * Binds the expense detail layout, R.layout.activity_expense_view, to thirty typed references:
 * twenty-nine children looked up by id plus the root itself, which is exposed both through getRoot
 * and the public field rootView. inflate builds the tree and passes it to bind. bind checks each
 * id in order, wraps the views found under div_status_message and expense_view_distance_summary in
 * their own bindings, and calls the private constructor only after every lookup has succeeded. A
 * missing id ends bind with a NullPointerException naming that resource, so callers never receive
 * an instance with a null field.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvedex.expenses.presentation.databinding.ListItemDividerBinding;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.TextField;

/**
 * Built only through bind, since the constructor is private; its two CoordinatorLayout fields
 * refer to the same root object.
 */
public final class ActivityExpenseViewBinding implements ViewBinding {
  /**
   * Carries the underscore so it does not clash with the public rootView field; getRoot returns
   * it.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final MaterialCardView cardFile;

  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final TextField distanceAmount;

  /**
   * A binding object, not a view: the included divider layout's children are reached through it.
   */
  @NonNull
  public final ListItemDividerBinding divStatusMessage;

  /**
   * Also a nested binding; its views are reached through DistanceClaimSummaryBinding rather than
   * directly from this class.
   */
  @NonNull
  public final DistanceClaimSummaryBinding expenseViewDistanceSummary;

  @NonNull
  public final LinearLayout expenseViewParentLayout;

  @NonNull
  public final ProgressBar expenseViewReceiptProgressBar;

  @NonNull
  public final FloatingActionButton fabApprove;

  @NonNull
  public final TextField fieldBankAccount;

  @NonNull
  public final TextField fieldContact;

  @NonNull
  public final TextField fieldLocation;

  @NonNull
  public final TextField fieldReimbursable;

  @NonNull
  public final ImageView filesIcon;

  @NonNull
  public final TextView genericError;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final FrameLayout layoutAmountCalculations;

  @NonNull
  public final RelativeLayout layoutFileImage;

  @NonNull
  public final LinearLayout layoutLineItemsLegacy;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView_, because bind fills both from a cast of the same root; this public
   * field gives callers the root without calling getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextField textAmount;

  @NonNull
  public final TextField textDescription;

  @NonNull
  public final TextView textFile;

  @NonNull
  public final TextField textLabel;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextField textPurchaseDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusMessage;

  @NonNull
  public final View topPadding;

  @NonNull
  public final View viewProgressTopPadding;

  /**
   * Receives the root twice, as rootView_ and rootView, plus the nested bindings already built; it
   * only assigns and relies on bind for all null checks.
   */
  private ActivityExpenseViewBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull MaterialCardView cardFile, @NonNull NestedScrollView contentScrollview,
      @NonNull TextField distanceAmount, @NonNull ListItemDividerBinding divStatusMessage,
      @NonNull DistanceClaimSummaryBinding expenseViewDistanceSummary,
      @NonNull LinearLayout expenseViewParentLayout,
      @NonNull ProgressBar expenseViewReceiptProgressBar,
      @NonNull FloatingActionButton fabApprove, @NonNull TextField fieldBankAccount,
      @NonNull TextField fieldContact, @NonNull TextField fieldLocation,
      @NonNull TextField fieldReimbursable, @NonNull ImageView filesIcon,
      @NonNull TextView genericError, @NonNull ImageView imageFile,
      @NonNull FrameLayout layoutAmountCalculations, @NonNull RelativeLayout layoutFileImage,
      @NonNull LinearLayout layoutLineItemsLegacy, @NonNull ProgressBar progressBar,
      @NonNull CoordinatorLayout rootView, @NonNull TextField textAmount,
      @NonNull TextField textDescription, @NonNull TextView textFile, @NonNull TextField textLabel,
      @NonNull TextView textLoading, @NonNull TextField textPurchaseDate,
      @NonNull TextView textStatus, @NonNull TextView textStatusMessage, @NonNull View topPadding,
      @NonNull View viewProgressTopPadding) {
    this.rootView_ = rootView_;
    this.cardFile = cardFile;
    this.contentScrollview = contentScrollview;
    this.distanceAmount = distanceAmount;
    this.divStatusMessage = divStatusMessage;
    this.expenseViewDistanceSummary = expenseViewDistanceSummary;
    this.expenseViewParentLayout = expenseViewParentLayout;
    this.expenseViewReceiptProgressBar = expenseViewReceiptProgressBar;
    this.fabApprove = fabApprove;
    this.fieldBankAccount = fieldBankAccount;
    this.fieldContact = fieldContact;
    this.fieldLocation = fieldLocation;
    this.fieldReimbursable = fieldReimbursable;
    this.filesIcon = filesIcon;
    this.genericError = genericError;
    this.imageFile = imageFile;
    this.layoutAmountCalculations = layoutAmountCalculations;
    this.layoutFileImage = layoutFileImage;
    this.layoutLineItemsLegacy = layoutLineItemsLegacy;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDescription = textDescription;
    this.textFile = textFile;
    this.textLabel = textLabel;
    this.textLoading = textLoading;
    this.textPurchaseDate = textPurchaseDate;
    this.textStatus = textStatus;
    this.textStatusMessage = textStatusMessage;
    this.topPadding = topPadding;
    this.viewProgressTopPadding = viewProgressTopPadding;
  }

  /**
   * Returns rootView_, which is the same instance as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityExpenseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; the parent, if any,
    // only supplies layout params, and attaching is done below. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_expense_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twenty-nine ids under rootView in the order written, casting the root partway
   * through. The first id whose view is missing is the one reported, and nothing is built unless
   * all are found.
   */
  @NonNull
  public static ActivityExpenseViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing view's id in scope when the block is left.
      // For example, if card_file is missing, no other view is looked up and the message names
      // card_file.
      id = R.id.card_file;
      MaterialCardView cardFile = rootView.findViewById(id);
      if (cardFile == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      NestedScrollView contentScrollview = rootView.findViewById(id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.distance_amount;
      TextField distanceAmount = rootView.findViewById(id);
      if (distanceAmount == null) {
        break missingId;
      }

      id = R.id.div_status_message;
      // Found as a plain View because the divider is an included layout whose own binding types
      // its children.
      View divStatusMessage = rootView.findViewById(id);
      if (divStatusMessage == null) {
        break missingId;
      }
      // Bound at once, before the remaining lookups, so if this nested bind throws, the exception
      // leaves here before any later id such as expense_view_distance_summary is checked.
      ListItemDividerBinding binding_divStatusMessage = ListItemDividerBinding.bind(divStatusMessage);

      id = R.id.expense_view_distance_summary;
      View expenseViewDistanceSummary = rootView.findViewById(id);
      if (expenseViewDistanceSummary == null) {
        break missingId;
      }
      // Same pattern as the divider: the summary layout is wrapped in its own binding as soon as
      // it is found.
      DistanceClaimSummaryBinding binding_expenseViewDistanceSummary = DistanceClaimSummaryBinding.bind(expenseViewDistanceSummary);

      id = R.id.expense_view_parent_layout;
      LinearLayout expenseViewParentLayout = rootView.findViewById(id);
      if (expenseViewParentLayout == null) {
        break missingId;
      }

      id = R.id.expense_view_receipt_progress_bar;
      ProgressBar expenseViewReceiptProgressBar = rootView.findViewById(id);
      if (expenseViewReceiptProgressBar == null) {
        break missingId;
      }

      id = R.id.fab_approve;
      FloatingActionButton fabApprove = rootView.findViewById(id);
      if (fabApprove == null) {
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

      id = R.id.field_location;
      TextField fieldLocation = rootView.findViewById(id);
      if (fieldLocation == null) {
        break missingId;
      }

      id = R.id.field_reimbursable;
      TextField fieldReimbursable = rootView.findViewById(id);
      if (fieldReimbursable == null) {
        break missingId;
      }

      id = R.id.files_icon;
      ImageView filesIcon = rootView.findViewById(id);
      if (filesIcon == null) {
        break missingId;
      }

      id = R.id.generic_error;
      TextView genericError = rootView.findViewById(id);
      if (genericError == null) {
        break missingId;
      }

      id = R.id.image_file;
      ImageView imageFile = rootView.findViewById(id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.layout_amount_calculations;
      FrameLayout layoutAmountCalculations = rootView.findViewById(id);
      if (layoutAmountCalculations == null) {
        break missingId;
      }

      id = R.id.layout_file_image;
      RelativeLayout layoutFileImage = rootView.findViewById(id);
      if (layoutFileImage == null) {
        break missingId;
      }

      id = R.id.layout_line_items_legacy;
      LinearLayout layoutLineItemsLegacy = rootView.findViewById(id);
      if (layoutLineItemsLegacy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is not looked up by id; this cast fills the public rootView field. It sits
      // after progress_bar, so a root that is not a CoordinatorLayout throws ClassCastException
      // here even when a later id such as text_amount is missing, while a missing earlier id is
      // still reported first.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      id = R.id.text_amount;
      TextField textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextField textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_file;
      TextView textFile = rootView.findViewById(id);
      if (textFile == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextField textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_loading;
      TextView textLoading = rootView.findViewById(id);
      if (textLoading == null) {
        break missingId;
      }

      id = R.id.text_purchase_date;
      TextField textPurchaseDate = rootView.findViewById(id);
      if (textPurchaseDate == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_message;
      TextView textStatusMessage = rootView.findViewById(id);
      if (textStatusMessage == null) {
        break missingId;
      }

      id = R.id.top_padding;
      View topPadding = rootView.findViewById(id);
      if (topPadding == null) {
        break missingId;
      }

      id = R.id.view_progress_top_padding;
      View viewProgressTopPadding = rootView.findViewById(id);
      if (viewProgressTopPadding == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The first argument is a
      // second cast of the same root already held in rootView1, so rootView_ and rootView end up
      // as the same object.
      return new ActivityExpenseViewBinding((CoordinatorLayout) rootView, cardFile, contentScrollview,
          distanceAmount, binding_divStatusMessage, binding_expenseViewDistanceSummary,
          expenseViewParentLayout, expenseViewReceiptProgressBar, fabApprove, fieldBankAccount,
          fieldContact, fieldLocation, fieldReimbursable, filesIcon, genericError, imageFile,
          layoutAmountCalculations, layoutFileImage, layoutLineItemsLegacy, progressBar, rootView1,
          textAmount, textDescription, textFile, textLabel, textLoading, textPurchaseDate,
          textStatus, textStatusMessage, topPadding, viewProgressTopPadding);
    }
    // getResourceName converts the id left from the failed step into its full package:type/entry
    // name, so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
