/*
 * Binds list_item_bank_accounts_heading, a ConstraintLayout with a SwitchMaterial and a header
 * TextView. The two inflate overloads build the tree and delegate to bind. bind resolves each
 * child by id, switch first, and only when both are found casts the root and stores all three. If
 * a view is absent it throws a NullPointerException carrying that id's resource name.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvedex.legacy.expenses.R;

public final class ListItemBankAccountsHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchShowSelected;

  @NonNull
  public final TextView textHeader;

  private ListItemBankAccountsHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchShowSelected, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.switchShowSelected = switchShowSelected;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBankAccountsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBankAccountsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the root comes back even when a parent is given. The
    // parent's layout params still shape it, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.list_item_bank_accounts_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBankAccountsHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.switch_show_selected;
      // A view with this id that is not a SwitchMaterial fails with ClassCastException at this
      // assignment.
      SwitchMaterial switchShowSelected = rootView.findViewById(id);
      if (switchShowSelected == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      return new ListItemBankAccountsHeadingBinding((ConstraintLayout) rootView, switchShowSelected, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
