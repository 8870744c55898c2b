/*
 * Binds the activity_currencies layout: an Epoxy list and a toolbar under a CoordinatorLayout
 * root. Either inflate overload produces the unattached root and passes it to bind. bind looks up
 * both views and returns a binding holding them, or throws a NullPointerException naming the first
 * ID it could not find.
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

public final class ActivityCurrenciesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Epoxy-backed RecyclerView with the ID list; this binding only exposes it and sets nothing up
   * on it.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private ActivityCurrenciesBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves placing getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrenciesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // Two lookups run in ID order, list and then xui_toolbar_main. If both are missing, the
    // message names list.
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

      // The root cast runs last, after both lookups have passed.
      return new ActivityCurrenciesBinding((CoordinatorLayout) rootView, list, xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
