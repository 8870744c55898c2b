package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obvedex.expenses.presentation.R;

/**
 * Binds the app bar with its document image, toolbar and button, and the list of
 * R.layout.fragment_mileage_claim_edit_details. bind throws on the first missing ID, so every
 * public field is non-null once an instance exists.
 */
public final class FragmentMileageClaimEditDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EpoxyRecyclerView content;

  @NonNull
  public final ImageView imageToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton toolbarButton;

  private FragmentMileageClaimEditDetailsBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBar, @NonNull EpoxyRecyclerView content,
      @NonNull ImageView imageToolbar, @NonNull Toolbar toolbar,
      @NonNull MaterialButton toolbarButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.imageToolbar = imageToolbar;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMileageClaimEditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMileageClaimEditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_mileage_claim_edit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMileageClaimEditDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      EpoxyRecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_toolbar;
      ImageView imageToolbar = rootView.findViewById(id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      MaterialButton toolbarButton = rootView.findViewById(id);
      if (toolbarButton == null) {
        break missingId;
      }

      return new FragmentMileageClaimEditDetailsBinding(rootView, appBar, content, imageToolbar,
          toolbar, toolbarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
