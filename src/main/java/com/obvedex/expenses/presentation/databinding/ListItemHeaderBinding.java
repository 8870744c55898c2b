/*
 * Gives typed access to the list_item_header layout, a ConstraintLayout root holding a primary and
 * a trailing TextView. Either inflate overload inflates the layout and passes its root to bind,
 * which finds both children by ID and builds the binding only if both exist.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView trailingView;

  private ListItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryView,
      @NonNull TextView trailingView) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // primary_view is checked first, so when both children are missing the exception names
    // primary_view.
    missingId: {
      id = R.id.primary_view;
      TextView primaryView = rootView.findViewById(id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.trailing_view;
      TextView trailingView = rootView.findViewById(id);
      if (trailingView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; both children are known non-null at
      // this point.
      return new ListItemHeaderBinding((ConstraintLayout) rootView, primaryView, trailingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
