package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

/**
 * Binds the toolbar and the included loading row of R.layout.fragment_loading. bind throws on the
 * first missing ID, so every public field is non-null once an instance exists.
 */
public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListItemLoadingBinding includeLoading;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLoadingBinding(@NonNull View rootView,
      @NonNull ListItemLoadingBinding includeLoading, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_loading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      ListItemLoadingBinding binding_includeLoading = ListItemLoadingBinding.bind(includeLoading);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLoadingBinding(rootView, binding_includeLoading, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
