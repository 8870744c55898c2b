/*
 * Gives typed access to the list_item_loading layout, a ConstraintLayout root holding a
 * ProgressBar and a TextView. Both inflate overloads pass the inflated root to bind, which finds
 * the two children by ID. It builds the binding only if both exist, otherwise throwing with the
 * missing ID's resource name.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final TextView titleView;

  private ListItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.progressBarView = progressBarView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so inflate returns this layout's root for bind; attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress_bar_view;
      ProgressBar progressBarView = rootView.findViewById(id);
      if (progressBarView == null) {
        break missingId;
      }

      // title_view is also looked up by ListItemErrorBinding; findViewById searches only this root
      // and its descendants, so the shared ID never reaches views of other layouts.
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new ListItemLoadingBinding((ConstraintLayout) rootView, progressBarView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
