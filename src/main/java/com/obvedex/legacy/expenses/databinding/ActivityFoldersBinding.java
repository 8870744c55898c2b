/*
 * Gives the folders screen typed access to its coordinator root, app bar, create-folder button,
 * recycler view, pull-to-refresh container, an empty-state view stub and an included title
 * toolbar. Each inflate call hands the layout root to bind, which resolves every view by id in a
 * fixed order and throws on the first one missing. The included toolbar is kept as its own nested
 * binding rather than as a plain view.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvedex.legacy.expenses.R;
import com.obvedex.pixie.view.EmptySupportingRecyclerView;

public final class ActivityFoldersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewStub emptyViewStub;

  @NonNull
  public final FloatingActionButton fabCreateFolder;

  @NonNull
  public final EmptySupportingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityFoldersBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewStub emptyViewStub, @NonNull FloatingActionButton fabCreateFolder,
      @NonNull EmptySupportingRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyViewStub = emptyViewStub;
    this.fabCreateFolder = fabCreateFolder;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout root, not parent, so inflation never attaches here; addView
    // then attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoldersBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block with id still set to the view just looked up, so
    // the message below names the first absent id in the order app_bar, empty_view_stub,
    // fab_create_folder, recycler_view, swipe_container, xui_toolbar_main.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_view_stub;
      // The stub must still be in the hierarchy when this runs; an inflated ViewStub removes
      // itself from its parent, so binding a root after that would fail at this id.
      ViewStub emptyViewStub = (ViewStub) rootView.findViewById(id);
      if (emptyViewStub == null) {
        break missingId;
      }

      id = R.id.fab_create_folder;
      FloatingActionButton fabCreateFolder = (FloatingActionButton) rootView.findViewById(id);
      if (fabCreateFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EmptySupportingRecyclerView recyclerView = (EmptySupportingRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      // The included layout's root view is wrapped in its own binding, so toolbar children are
      // reached through xuiToolbarMain rather than through this class.
      IncludeTitleToolbarBinding binding__xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      return new ActivityFoldersBinding((CoordinatorLayout) rootView, appBar, emptyViewStub,
          fabCreateFolder, recyclerView, swipeContainer, binding__xuiToolbarMain);
    }
    // The numeric id becomes its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
