/*
 * Gives typed access to the activity_setup_accounts layout: inflate builds the tree from it and
 * passes the root to bind. bind finds the app bar and a FrameLayout container by ID and returns
 * them with the root in an object whose fields never change. If either ID is absent, a
 * NullPointerException names it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;

public final class ActivitySetupAccountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so bind is the only way to create an instance, and only after both lookups have
   * succeeded.
   */
  private ActivitySetupAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the binding
    // wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_setup_accounts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupAccountsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the failing ID; if app_bar is found but
    // container is not, id is R.id.container.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, and throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivitySetupAccountsBinding((CoordinatorLayout) rootView, appBar, container);
    }
    // Only reached by a break; the resource name in package:type/entry form identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
