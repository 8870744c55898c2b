/*
 * Binds list_item_empty_state, a ConstraintLayout with a logo ImageView, title and description
 * TextViews, and primary and secondary MaterialButtons. inflate builds the tree and calls bind,
 * which looks the five children up by id and constructs the binding only when all are present. The
 * lookup order is description, logo, primary action, secondary action, title. The first null
 * result ends it with a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class ListItemEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton primaryAction;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final TextView title;

  private ListItemEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView logo,
      @NonNull MaterialButton primaryAction, @NonNull MaterialButton secondaryAction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.logo = logo;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the new root is what bind receives, not the parent; the
    // parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.list_item_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_action;
      // Both buttons are fetched as MaterialButton; a view with either id that is of a different
      // class throws ClassCastException at the assignment.
      MaterialButton primaryAction = rootView.findViewById(id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      MaterialButton secondaryAction = rootView.findViewById(id);
      if (secondaryAction == null) {
        break missingId;
      }

      // title is checked last, so if description is missing as well, the error names description
      // rather than title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass.
      return new ListItemEmptyStateBinding((ConstraintLayout) rootView, description, logo,
          primaryAction, secondaryAction, title);
    }
    // getResourceName turns the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
