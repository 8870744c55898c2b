/*
 * Wraps the list_bottom_sheet layout, whose root is an EpoxyRecyclerView and is also its one
 * exposed field. inflate builds the tree and hands it to bind, which only null-checks and casts
 * the root, so recyclerView and getRoot return the same view.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvedex.legacy.expenses.R;

public final class ListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private ListBottomSheetBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_bottom_sheet, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EpoxyRecyclerView throws ClassCastException here.
    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) rootView;

    return new ListBottomSheetBinding((EpoxyRecyclerView) rootView, recyclerView);
  }
}
