/*
 * Gives the user-picker screen typed access to its app bar, error text, progress bar, users
 * RecyclerView and included title toolbar. The inflate overloads create the CoordinatorLayout tree
 * and hand it to bind. bind checks each id in that fixed order and wraps the toolbar include in
 * IncludeTitleToolbarBinding. Nothing here switches between loading, error and list states; all
 * three views are bound together, and their visibility is not touched.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;

public final class ActivityUserPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView is bound bare; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView usersList;

  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityUserPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView errorText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView usersList,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.usersList = usersList;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent argument only shapes layout params, and a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    // The five lookups run in field order, so when several views are missing only the first,
    // starting from app_bar, is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.users_list;
      RecyclerView usersList = rootView.findViewById(id);
      if (usersList == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      return new ActivityUserPickerBinding((CoordinatorLayout) rootView, appBar, errorText,
          progressBar, usersList, binding_xuiToolbarMain);
    }
    // Converts the integer id into its full resource name, so the message shows a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
