/*
 * Binds the setup landing layout to typed fields: a ConstraintLayout root, a begin button,
 * description and title text views, and a logo image. Both inflate overloads load
 * fragment_setup_landing and pass the tree to bind. bind resolves each child once, stops at the
 * first missing ID, and constructs the binding only when all four are present.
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

public final class FragmentSetupLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton beginButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Private, so arguments arrive only from bind, after its null checks.
   */
  private FragmentSetupLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton beginButton, @NonNull TextView description, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.beginButton = beginButton;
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
  public static FragmentSetupLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root that bind needs. A requested attach is
    // done afterwards with addView, so a parent must be supplied then.
    View root = inflater.inflate(R.layout.fragment_setup_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupLandingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.begin_button;
      MaterialButton beginButton = rootView.findViewById(id);
      if (beginButton == null) {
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

      // The cast requires the root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentSetupLandingBinding((ConstraintLayout) rootView, beginButton, description,
          logo, title);
    }
    // id still holds the failed lookup. For example, if the layout lacks the begin button, the
    // name ends in id/begin_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
