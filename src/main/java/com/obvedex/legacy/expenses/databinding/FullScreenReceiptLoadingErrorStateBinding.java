/*
 * Binds the full_screen_receipt_loading_error_state layout: a RelativeLayout root with a Button,
 * an ImageView and a TextView. bind looks up btn_refresh_receipt, icon_receipt_error and
 * receipt_error_description in that order and throws with the first missing id. It stores the root
 * twice, as rootView and as listItemAccountsSetupEmptyContainer. The inflate overloads only create
 * the root and delegate to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class FullScreenReceiptLoadingErrorStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRefreshReceipt;

  @NonNull
  public final ImageView iconReceiptError;

  @NonNull
  public final RelativeLayout listItemAccountsSetupEmptyContainer;

  @NonNull
  public final TextView receiptErrorDescription;

  private FullScreenReceiptLoadingErrorStateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRefreshReceipt, @NonNull ImageView iconReceiptError,
      @NonNull RelativeLayout listItemAccountsSetupEmptyContainer,
      @NonNull TextView receiptErrorDescription) {
    this.rootView = rootView;
    this.btnRefreshReceipt = btnRefreshReceipt;
    this.iconReceiptError = iconReceiptError;
    this.listItemAccountsSetupEmptyContainer = listItemAccountsSetupEmptyContainer;
    this.receiptErrorDescription = receiptErrorDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenReceiptLoadingErrorStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenReceiptLoadingErrorStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind; parent, when
    // passed, only shapes layout params until addView attaches it.
    View root = inflater.inflate(R.layout.full_screen_receipt_loading_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenReceiptLoadingErrorStateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_refresh_receipt;
      Button btnRefreshReceipt = rootView.findViewById(id);
      if (btnRefreshReceipt == null) {
        break missingId;
      }

      id = R.id.icon_receipt_error;
      ImageView iconReceiptError = rootView.findViewById(id);
      if (iconReceiptError == null) {
        break missingId;
      }

      // The container is the root itself and needs no id lookup; the cast sits between lookups, so
      // a wrong root type fails here before receipt_error_description is checked.
      RelativeLayout listItemAccountsSetupEmptyContainer = (RelativeLayout) rootView;

      id = R.id.receipt_error_description;
      TextView receiptErrorDescription = rootView.findViewById(id);
      if (receiptErrorDescription == null) {
        break missingId;
      }

      return new FullScreenReceiptLoadingErrorStateBinding((RelativeLayout) rootView,
          btnRefreshReceipt, iconReceiptError, listItemAccountsSetupEmptyContainer,
          receiptErrorDescription);
    }
    // id is whichever lookup failed: a missing icon_receipt_error gives a message ending in
    // id/icon_receipt_error, and receipt_error_description is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
