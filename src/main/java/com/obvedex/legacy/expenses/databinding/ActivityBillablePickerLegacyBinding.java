/*
 * Binds the activity_billable_picker_legacy layout, holding its Epoxy list, its toolbar and its
 * CoordinatorLayout root. The root appears twice: bind stores the same cast object both in the
 * private field returned by getRoot and in the public rootView field. Lookups run list first, then
 * toolbar, and the first one missing ends bind with a NullPointerException naming its ID.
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

public final class ActivityBillablePickerLegacyBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; both
   * reference one object.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * Exposes the root as a field as well; it is the same instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityBillablePickerLegacyBinding(@NonNull CoordinatorLayout rootView_,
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
  public static ActivityBillablePickerLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillablePickerLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_billable_picker_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillablePickerLegacyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a non-CoordinatorLayout root that
      // contains the list fails with a ClassCastException before toolbar is ever checked.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Passing rootViewLayout twice is what makes getRoot() and the rootView field identical.
      return new ActivityBillablePickerLegacyBinding(rootViewLayout, list, rootViewLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
