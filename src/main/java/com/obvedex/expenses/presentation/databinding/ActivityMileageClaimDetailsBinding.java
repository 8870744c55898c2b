package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

/**
 * Binds the root of R.layout.activity_mileage_claim_details, which hosts nav_host_fragment; the
 * activity finds the host through its FragmentManager.
 */
public final class ActivityMileageClaimDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityMileageClaimDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageClaimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageClaimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_mileage_claim_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageClaimDetailsBinding bind(@NonNull View rootView) {
    return new ActivityMileageClaimDetailsBinding(rootView);
  }
}
