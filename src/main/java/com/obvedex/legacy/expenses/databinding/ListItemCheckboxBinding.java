/*
 * Binds list_item_checkbox, a LinearLayout holding a MaterialCheckBox. bind needs only the
 * checkbox, found by id; container is the root cast to LinearLayout, so container and getRoot are
 * the same view. If the checkbox is absent bind throws with its resource name, since it is the
 * only id looked up.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvedex.legacy.expenses.R;

public final class ListItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxView;

  @NonNull
  public final LinearLayout container;

  private ListItemCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row itself for bind, with layout params from the parent when
    // one is given; addView attaches it afterwards only if asked.
    View root = inflater.inflate(R.layout.list_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.checkbox_view;
      MaterialCheckBox checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      // This needs no lookup, so it cannot take the error path; a root of another type throws
      // ClassCastException here instead.
      LinearLayout container = (LinearLayout) rootView;

      return new ListItemCheckboxBinding((LinearLayout) rootView, checkboxView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
