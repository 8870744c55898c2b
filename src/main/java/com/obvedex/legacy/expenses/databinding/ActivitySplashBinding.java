/*
 * Gives typed access to the splash screen's views, each found once by id when the layout is
 * inflated or bound. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each required view in a fixed order, wraps the two included layouts in their own bindings, and
 * returns a holder of final references. A missing view stops binding with a NullPointerException
 * naming that view's resource, so a partly filled instance is never built.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included empty-state layout, not the raw view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final ListItemEmptyStateBinding errorView;

  @NonNull
  public final ImageView expensesIcon;

  @NonNull
  public final Group idleGroup;

  /**
   * Binding of the included progress layout, built from the view found under the loading id.
   */
  @NonNull
  public final IncludeProgressBarBinding loadingView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemEmptyStateBinding errorView, @NonNull ImageView expensesIcon,
      @NonNull Group idleGroup, @NonNull IncludeProgressBarBinding loadingView,
      @NonNull MaterialButton loginButton, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.expensesIcon = expensesIcon;
    this.idleGroup = idleGroup;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params, and bind receives the layout
    // root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    // Each step stores the id before its lookup, so the order of steps decides which view is
    // reported when several are missing.
    missingId: {
      id = R.id.error_view;
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      ListItemEmptyStateBinding binding_errorView = ListItemEmptyStateBinding.bind(errorView);

      id = R.id.expenses_icon;
      ImageView expensesIcon = rootView.findViewById(id);
      if (expensesIcon == null) {
        break missingId;
      }

      id = R.id.idle_group;
      Group idleGroup = rootView.findViewById(id);
      if (idleGroup == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      IncludeProgressBarBinding binding_loadingView = IncludeProgressBarBinding.bind(loadingView);

      id = R.id.login_button;
      MaterialButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new ActivitySplashBinding((ConstraintLayout) rootView, binding_errorView, expensesIcon,
          idleGroup, binding_loadingView, loginButton, textView, textView2);
    }
    // Turns the integer id into its full resource name, ending in id/login_button for example, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
