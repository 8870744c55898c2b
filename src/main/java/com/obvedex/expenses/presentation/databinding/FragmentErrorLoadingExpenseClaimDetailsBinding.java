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
 * Binds the toolbar and the included error of
 * R.layout.fragment_error_loading_expense_claim_details. bind throws on the first missing ID, so
 * every public field is non-null once an instance exists.
 */
public final class FragmentErrorLoadingExpenseClaimDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListItemErrorBinding includeError;

  @NonNull
  public final Toolbar toolbar;

  private FragmentErrorLoadingExpenseClaimDetailsBinding(@NonNull View rootView,
      @NonNull ListItemErrorBinding includeError, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includeError = includeError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorLoadingExpenseClaimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorLoadingExpenseClaimDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_error_loading_expense_claim_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorLoadingExpenseClaimDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_error;
      View includeError = rootView.findViewById(id);
      if (includeError == null) {
        break missingId;
      }
      ListItemErrorBinding binding_includeError = ListItemErrorBinding.bind(includeError);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentErrorLoadingExpenseClaimDetailsBinding(rootView, binding_includeError,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
