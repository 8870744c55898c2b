/*
 * Binds the list_item_2_lines_with_icon layout's five required children: an error, subtitle, title
 * and trailing TextView plus an icon ImageView. Callers either inflate through the overloads,
 * which delegate to bind, or pass an existing root straight to bind. In both paths bind checks
 * every child by id in a fixed order and fails fast on the first absent one. getRoot returns the
 * ConstraintLayout that was searched.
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

public final class ListItem2LinesWithIconBinding implements ViewBinding {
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
  public final TextView trailingView;

  private ListItem2LinesWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull TextView trailingView) {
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
  public static ListItem2LinesWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so the root gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2LinesWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root view, which bind then
    // searches.
    View root = inflater.inflate(R.layout.list_item_2_lines_with_icon, parent, false);
    if (attachToParent) {
      // Attaching is a separate step after inflation and needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2LinesWithIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the failure names: error_view first,
      // trailing_view last.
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
      TextView trailingView = rootView.findViewById(id);
      if (trailingView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new ListItem2LinesWithIconBinding((ConstraintLayout) rootView, errorView, iconView,
          subtitleView, titleView, trailingView);
    }
    // For a root lacking icon_view and title_view, id equals icon_view here, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
