/*
 * Gives typed access to the activity_setup_expenses layout. inflate builds the tree and passes its
 * root to bind. bind finds the app bar, an EpoxyRecyclerView list and a ProgressBar by ID, casts
 * each to its type, and returns them with the root in an object whose fields never change. The
 * first ID not found raises a NullPointerException naming it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;

public final class ActivitySetupExpensesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as EpoxyRecyclerView, so the layout must declare that class at this ID or bind's cast
   * throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * Held beside the list in the same binding, so callers can change either one through this
   * object.
   */
  @NonNull
  public final ProgressBar progress;

  private ActivitySetupExpensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EpoxyRecyclerView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; attaching is done below, so the returned binding is
    // built around the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_setup_expenses, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupExpensesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go app_bar, list, progress; the first null breaks out with id on that ID, e.g.
    // R.id.list when the app bar exists but the list does not, so progress is never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = (EpoxyRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all three views have been found.
      return new ActivitySetupExpensesBinding((CoordinatorLayout) rootView, appBar, list, progress);
    }
    // Reached only through a break; getResourceName turns id into package:type/entry form, so the
    // message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
