/*
 * Binds the place picker layout, giving typed access to its coordinator root, a list and a
 * toolbar. Each inflate call hands the root to bind, which checks both views and throws naming the
 * first one missing.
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

public final class ActivityPlacePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private ActivityPlacePickerBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on a missing view with id still naming it: if list is absent,
    // the toolbar is never looked up and the message names list.
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = (EpoxyRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = (MaterialToolbar) rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      // Here xuiToolbarMain is a plain toolbar view, not a nested binding, and the root must be a
      // CoordinatorLayout for the cast to succeed.
      return new ActivityPlacePickerBinding((CoordinatorLayout) rootView, list, xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
