/*
 * Resolves the status-history screen's app bar and included title toolbar into one typed holder
 * rooted at a CoordinatorLayout. The inflate overloads create the tree and pass it to bind. bind
 * looks up the app bar first and the toolbar include second, and wraps the include in an
 * IncludeTitleToolbarBinding. The first view not found aborts with a NullPointerException naming
 * its resource.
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

public final class ActivityStatusHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included toolbar layout rather than the view itself.
   */
  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityStatusHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; adding happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_status_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityStatusHistoryBinding((CoordinatorLayout) rootView, appBar,
          binding_xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
