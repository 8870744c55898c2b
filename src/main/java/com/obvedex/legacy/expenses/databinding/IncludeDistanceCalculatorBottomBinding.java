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

public final class IncludeDistanceCalculatorBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView mileageToClaimTitle;

  @NonNull
  public final TextView mileageToClaimValue;

  @NonNull
  public final MaterialButton useThisDistanceButton;

  private IncludeDistanceCalculatorBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightText, @NonNull TextView mileageToClaimTitle,
      @NonNull TextView mileageToClaimValue, @NonNull MaterialButton useThisDistanceButton) {
    this.rootView = rootView;
    this.copyrightText = copyrightText;
    this.mileageToClaimTitle = mileageToClaimTitle;
    this.mileageToClaimValue = mileageToClaimValue;
    this.useThisDistanceButton = useThisDistanceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDistanceCalculatorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDistanceCalculatorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root so bind searches the right tree; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.include_distance_calculator_bottom, parent, false);
    // Attachment is manual, so attachToParent true with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDistanceCalculatorBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each findViewById searches the root and everything below it, so the four views need not be
    // direct children.
    missingId: {
      id = R.id.copyright_text;
      TextView copyrightText = rootView.findViewById(id);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.mileage_to_claim_title;
      TextView mileageToClaimTitle = rootView.findViewById(id);
      if (mileageToClaimTitle == null) {
        break missingId;
      }

      id = R.id.mileage_to_claim_value;
      TextView mileageToClaimValue = rootView.findViewById(id);
      if (mileageToClaimValue == null) {
        break missingId;
      }

      id = R.id.use_this_distance_button;
      MaterialButton useThisDistanceButton = rootView.findViewById(id);
      if (useThisDistanceButton == null) {
        break missingId;
      }

      return new IncludeDistanceCalculatorBottomBinding((ConstraintLayout) rootView, copyrightText,
          mileageToClaimTitle, mileageToClaimValue, useThisDistanceButton);
    }
    // If the button id is absent but the three text views exist, id still equals
    // use_this_distance_button and the message ends with id/use_this_distance_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
