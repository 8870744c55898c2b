/*
 * Binds the activity_contact_picker layout, exposing its Epoxy list, its toolbar and its
 * CoordinatorLayout root. bind checks list, then casts the root, then checks toolbar. It passes
 * the cast root in for both the private root and the public rootView field, so the two are always
 * the same object. An absent ID ends in a NullPointerException naming it.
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

public final class ActivityContactPickerBinding implements ViewBinding {
  /**
   * Private root behind getRoot; the constructor receives the same CoordinatorLayout for this
   * field and for rootView.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityContactPickerBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull EpoxyRecyclerView list, @NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView_ = rootView_;
    this.list = list;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, then adds it to parent
    // if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactPickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Cast before the toolbar lookup, so a root of another type that still contains list fails
      // with a ClassCastException instead of a missing-ID error.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityContactPickerBinding(rootViewLayout, list, rootViewLayout,
          toolbar);
    }
    // id holds whichever of list or toolbar was assigned last, and getResourceName converts it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
