/*
 * Binds the mileage setup landing layout: a ConstraintLayout root with description and title text
 * views, a setup button and a start icon, each held in a final typed field. Either inflate
 * overload creates the tree and forwards it to bind. bind looks up the four children in
 * declaration order and throws at the first one missing. Only after all four are found does it
 * cast the root and construct the binding.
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

public final class FragmentSetupMileageLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton setupMileageButton;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs instances, with every view already found.
   */
  private FragmentSetupMileageLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton setupMileageButton,
      @NonNull ImageView startIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.setupMileageButton = setupMileageButton;
    this.startIcon = startIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupMileageLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupMileageLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root that bind casts. Attaching is done with
    // addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setup_mileage_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupMileageLandingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.setup_mileage_button;
      MaterialButton setupMileageButton = rootView.findViewById(id);
      if (setupMileageButton == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentSetupMileageLandingBinding((ConstraintLayout) rootView, description,
          setupMileageButton, startIcon, title);
    }
    // id holds the failed lookup. For example, a missing start icon gives a name ending in
    // id/start_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
