/*
 * Binds the themes bottom sheet to its ConstraintLayout root, a header text and an
 * EpoxyRecyclerView list. bind exposes the root a second time as bottomSheetLayout, then finds
 * header before list. It throws a NullPointerException naming the first missing id. inflate builds
 * the tree and delegates to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvedex.legacy.expenses.R;

public final class BottomSheetThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final EpoxyRecyclerView list;

  private BottomSheetThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull TextView header,
      @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root, which bind requires; with a
    // parent, only its layout params apply until addView.
    View root = inflater.inflate(R.layout.bottom_sheet_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetThemesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    missingId: {
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Reached only after header was found, so a failure here reports list.
      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new BottomSheetThemesBinding((ConstraintLayout) rootView, bottomSheetLayout, header,
          list);
    }
    // Names the resource rather than the integer value in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
