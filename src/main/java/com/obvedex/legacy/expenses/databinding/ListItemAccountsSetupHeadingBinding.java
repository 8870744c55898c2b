/*
 * Binds the list_item_accounts_setup_heading layout, a ConstraintLayout root holding a
 * SwitchMaterial and a header TextView. inflate creates the tree and calls bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws, naming the first id it did
 * not find. Callers then read the public fields instead of repeating findViewById.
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

public final class ListItemAccountsSetupHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchShowSelected;

  @NonNull
  public final TextView textHeader;

  private ListItemAccountsSetupHeadingBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemAccountsSetupHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountsSetupHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets the parent supply layout params
    // while still returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.list_item_accounts_setup_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountsSetupHeadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.switch_show_selected;
      // The result is cast to the variable's type, so a view with this id of another class throws
      // ClassCastException rather than reaching the null check.
      SwitchMaterial switchShowSelected = rootView.findViewById(id);
      if (switchShowSelected == null) {
        break missingId;
      }

      // Checked after the switch, so if both views are absent the message names
      // switch_show_selected.
      id = R.id.text_header;
      TextView textHeader = rootView.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      return new ListItemAccountsSetupHeadingBinding((ConstraintLayout) rootView, switchShowSelected, textHeader);
    }
    // getResourceName turns the int id left in id into its package, type and entry name, which
    // makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
