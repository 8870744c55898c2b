/*
 * Binds the receipt analysis layout to typed references: its root ConstraintLayout, three text
 * views, an image view and two buttons. Either inflate overload creates the tree from
 * fragment_receipt_analysis and forwards it to bind, which checks each of the six children in a
 * fixed order before it constructs the binding. Code that already holds an inflated tree can call
 * bind directly. Each binding keeps its own references, so discarding the view tree means
 * discarding the binding as well.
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

public final class FragmentReceiptAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton secondaryAction;

  @NonNull
  public final TextView textSetupStepFooter;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton useThisDistanceButton;

  /**
   * Reachable only through bind, which passes this constructor only views that were actually
   * found.
   */
  private FragmentReceiptAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView logo,
      @NonNull MaterialButton secondaryAction, @NonNull TextView textSetupStepFooter,
      @NonNull TextView title, @NonNull MaterialButton useThisDistanceButton) {
    this.rootView = rootView;
    this.description = description;
    this.logo = logo;
    this.secondaryAction = secondaryAction;
    this.textSetupStepFooter = textSetupStepFooter;
    this.title = title;
    this.useThisDistanceButton = useThisDistanceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is the layout root itself, which
    // is what bind expects. Attaching separately with addView keeps that result when
    // attachToParent is true, and a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.fragment_receipt_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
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

      id = R.id.secondary_action;
      MaterialButton secondaryAction = rootView.findViewById(id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.text_setup_step_footer;
      TextView textSetupStepFooter = rootView.findViewById(id);
      if (textSetupStepFooter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_this_distance_button;
      MaterialButton useThisDistanceButton = rootView.findViewById(id);
      if (useThisDistanceButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException, and only after all six lookups have succeeded.
      return new FragmentReceiptAnalysisBinding((ConstraintLayout) rootView, description, logo,
          secondaryAction, textSetupStepFooter, title, useThisDistanceButton);
    }
    // When a lookup misses, id still holds the ID that failed, so the message names that view. For
    // example, if the second lookup fails, the name ends in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
