/*
 * Exposes the four required TextViews of the list_item_2_lines_with_trailing layout: error,
 * primary, secondary and trailing. Every creation path goes through bind. bind resolves each view
 * by id under the root and returns a holder only when all four are present; otherwise it throws
 * NullPointerException carrying the first missing resource name.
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

public final class ListItem2LinesWithTrailingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView trailingView;

  private ListItem2LinesWithTrailingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorView, @NonNull TextView primaryView,
      @NonNull TextView secondaryView, @NonNull TextView trailingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2LinesWithTrailingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, no LayoutParams come from a parent, and the caller must add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2LinesWithTrailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps inflate returning the item root; the parent, if any, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.list_item_2_lines_with_trailing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2LinesWithTrailingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_view;
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so id always names the view whose lookup just
      // ran.
      id = R.id.primary_view;
      TextView primaryView = rootView.findViewById(id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.secondary_view;
      TextView secondaryView = rootView.findViewById(id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.trailing_view;
      TextView trailingView = rootView.findViewById(id);
      if (trailingView == null) {
        break missingId;
      }

      // The root cast means the layout's top element has to be a ConstraintLayout.
      return new ListItem2LinesWithTrailingBinding((ConstraintLayout) rootView, errorView,
          primaryView, secondaryView, trailingView);
    }
    // If only secondary_view is absent, the error and primary checks pass, and the message names
    // secondary_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
