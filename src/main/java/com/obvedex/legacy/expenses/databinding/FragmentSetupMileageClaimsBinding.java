/*
 * Binds the mileage-claims setup layout, whose only required child is an image button, alongside
 * the ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind
 * checks that one ID and then casts the root, so a returned binding always holds a non-null
 * button.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class FragmentSetupMileageClaimsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  private FragmentSetupMileageClaimsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupMileageClaimsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupMileageClaimsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root for bind. Attaching is a separate addView call
    // that happens only on request and then needs a parent.
    View root = inflater.inflate(R.layout.fragment_setup_mileage_claims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupMileageClaimsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new FragmentSetupMileageClaimsBinding((ConstraintLayout) rootView, cancelButton);
    }
    // Only cancel_button can miss here, so the message always names an ID ending in
    // id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
