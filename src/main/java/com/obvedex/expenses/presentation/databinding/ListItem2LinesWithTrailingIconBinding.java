/*
 * Binds the five required children of the list_item_2_lines_with_trailing_icon layout: error,
 * subtitle and title TextViews plus icon and trailing ImageViews. The inflate overloads produce a
 * detached or parent-attached root and pass it to bind. bind resolves each child by id in order
 * and builds the holder only if all exist. Unlike the other two-line layouts, trailing_view is
 * bound here as an ImageView.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItem2LinesWithTrailingIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView trailingView;

  private ListItem2LinesWithTrailingIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull ImageView trailingView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.trailingView = trailingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2LinesWithTrailingIconBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2LinesWithTrailingIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the root of this layout, not the parent.
    View root = inflater.inflate(R.layout.list_item_2_lines_with_trailing_icon, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent for addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2LinesWithTrailingIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_view;
      TextView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trailing_view;
      // findViewById infers ImageView from the assignment, so the trailing_view element in this
      // layout must be an ImageView or this line throws ClassCastException.
      ImageView trailingView = rootView.findViewById(id);
      if (trailingView == null) {
        break missingId;
      }

      // Casting the root requires the layout to keep a ConstraintLayout at its top.
      return new ListItem2LinesWithTrailingIconBinding((ConstraintLayout) rootView, errorView,
          iconView, subtitleView, titleView, trailingView);
    }
    // id holds the last id attempted; with error_view missing, none of the later ids are checked
    // and error_view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
