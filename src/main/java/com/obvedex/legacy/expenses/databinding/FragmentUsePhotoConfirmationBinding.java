/*
 * Binds the fragment_use_photo_confirmation layout, a ConstraintLayout root with two
 * MaterialButtons and two TextViews. The inflate overloads create the root and delegate to bind.
 * bind resolves add_details_now, description, save_for_later and title in that order and throws on
 * the first one absent. The root is cast to ConstraintLayout only once all four were found.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class FragmentUsePhotoConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDetailsNow;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton saveForLater;

  @NonNull
  public final TextView title;

  private FragmentUsePhotoConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDetailsNow, @NonNull TextView description,
      @NonNull MaterialButton saveForLater, @NonNull TextView title) {
    this.rootView = rootView;
    this.addDetailsNow = addDetailsNow;
    this.description = description;
    this.saveForLater = saveForLater;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsePhotoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsePhotoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; parent, when
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_use_photo_confirmation, parent, false);
    // Attachment is manual, so a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsePhotoConfirmationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants, so each view may sit at any depth below
    // the ConstraintLayout.
    missingId: {
      id = R.id.add_details_now;
      MaterialButton addDetailsNow = rootView.findViewById(id);
      if (addDetailsNow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.save_for_later;
      MaterialButton saveForLater = rootView.findViewById(id);
      if (saveForLater == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentUsePhotoConfirmationBinding((ConstraintLayout) rootView, addDetailsNow,
          description, saveForLater, title);
    }
    // id still holds the failing lookup: if save_for_later is missing, the message ends with
    // id/save_for_later, and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
