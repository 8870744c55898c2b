/*
 * Gives typed access to the activity_restricted_access layout. inflate builds the tree and hands
 * its root to bind. bind finds the app bar, a FrameLayout container and the included toolbar by
 * ID, turns the toolbar into a nested IncludeTitleToolbarBinding, and returns an object whose
 * fields never change. A missing ID ends in a NullPointerException naming it.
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

public final class ActivityRestrictedAccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout restrictedAccessContainer;

  /**
   * A nested binding, not a view; it is made in bind from the included toolbar layout's root.
   */
  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityRestrictedAccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout restrictedAccessContainer,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.restrictedAccessContainer = restrictedAccessContainer;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestrictedAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestrictedAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params and the returned
    // binding wraps the layout's root.
    View root = inflater.inflate(R.layout.activity_restricted_access, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestrictedAccessBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the ID that failed, e.g.
    // R.id.restricted_access_container if the app bar was found but that container was not.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.restricted_access_container;
      FrameLayout restrictedAccessContainer = (FrameLayout) rootView.findViewById(id);
      if (restrictedAccessContainer == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      // The nested binding is only built after the include's root view is found, so a missing
      // include never reaches it.
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // The root view is cast last; a root that is not a CoordinatorLayout throws
      // ClassCastException only after every lookup has passed.
      return new ActivityRestrictedAccessBinding((CoordinatorLayout) rootView, appBar,
          restrictedAccessContainer, binding_xuiToolbarMain);
    }
    // Only reached by a break; the resource name, in package:type/entry form, makes the message
    // point at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
