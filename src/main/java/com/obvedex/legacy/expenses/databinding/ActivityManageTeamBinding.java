/*
 * Binds the team management layout, exposing only its coordinator root and app bar. Both inflate
 * methods end in bind, which needs only one lookup and so checks it inline rather than through a
 * labeled block.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;

public final class ActivityManageTeamBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityManageTeamBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout root itself; addView attaches it
    // afterwards only on request.
    View root = inflater.inflate(R.layout.activity_manage_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTeamBinding bind(@NonNull View rootView) {
    int id = R.id.app_bar;
    AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
    // An absent app bar is reported by its resource name in a NullPointerException; the cast below
    // also requires the root to be a CoordinatorLayout.
    if (appBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityManageTeamBinding((CoordinatorLayout) rootView, appBar);
  }
}
