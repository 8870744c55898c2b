/*
 * Binds the list_item_setup_complete layout, a ConstraintLayout root with a MaterialButton, an
 * ImageView and two TextViews. Inflation goes through the inflate overloads into bind. bind finds
 * the children by ID in the order complete_button, description, logo, title and throws naming the
 * first one missing.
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

public final class ListItemSetupCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view under complete_button must be one. findViewById's generic
   * result is cast on assignment, and any other view type there throws ClassCastException.
   */
  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private ListItemSetupCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton completeButton, @NonNull TextView description,
      @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.description = description;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_setup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this block carries the failing ID in id; lookups after the failing one never
    // run.
    missingId: {
      id = R.id.complete_button;
      MaterialButton completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ListItemSetupCompleteBinding((ConstraintLayout) rootView, completeButton,
          description, logo, title);
    }
    // For example, with complete_button present but description missing, the break leaves id at
    // R.id.description, so logo and title are never searched and the message names description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
