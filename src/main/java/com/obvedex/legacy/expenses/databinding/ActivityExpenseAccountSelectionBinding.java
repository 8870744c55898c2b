/*
 * Binds the activity_expense_account_selection layout: a ViewStub for an empty state, an
 * EmptySupportingRecyclerView for the expense accounts list, and a toolbar under a
 * CoordinatorLayout root. bind finds empty_view_stub, expense_accounts_list and xui_toolbar_main
 * in that order. It throws a NullPointerException naming the first that is absent, and both
 * inflate overloads end in bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvedex.legacy.expenses.R;
import com.obvedex.pixie.view.EmptySupportingRecyclerView;

public final class ActivityExpenseAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the stub itself. When a ViewStub is inflated it removes itself from its parent, so this
   * field keeps pointing at the stub rather than at the view that replaces it.
   */
  @NonNull
  public final ViewStub emptyViewStub;

  /**
   * The type comes from com.obvedex.pixie.view; the view under expense_accounts_list must be of
   * this class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EmptySupportingRecyclerView expenseAccountsList;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private ActivityExpenseAccountSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewStub emptyViewStub,
      @NonNull EmptySupportingRecyclerView expenseAccountsList,
      @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.emptyViewStub = emptyViewStub;
    this.expenseAccountsList = expenseAccountsList;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back and bind can search it. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expense_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseAccountSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // Only looks the stub up; bind never inflates it, so the empty-state layout is not built
      // here.
      id = R.id.empty_view_stub;
      ViewStub emptyViewStub = rootView.findViewById(id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.expense_accounts_list;
      EmptySupportingRecyclerView expenseAccountsList = rootView.findViewById(id);
      if (expenseAccountsList == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all three lookups succeed.
      return new ActivityExpenseAccountSelectionBinding((CoordinatorLayout) rootView, emptyViewStub,
          expenseAccountsList, xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
