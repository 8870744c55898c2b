/*
 * Binds the activity_bank_account_picker layout. inflate builds the layout, and bind looks up the
 * Epoxy list and the toolbar by ID, returning a binding that holds both with the CoordinatorLayout
 * root. If either ID is absent, bind throws a NullPointerException naming it, checking list before
 * xui_toolbar_main.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvedex.legacy.expenses.R;

public final class ActivityBankAccountPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * Here xui_toolbar_main is bound directly as a MaterialToolbar, not as a nested include binding.
   */
  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private ActivityBankAccountPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView list, @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.list = list;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with a null parent; the caller adds getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root instead of the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_bank_account_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      // The cast of the root comes after both lookups, so a wrong root type shows up as a
      // ClassCastException only when both views exist.
      return new ActivityBankAccountPickerBinding((CoordinatorLayout) rootView, list,
          xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
