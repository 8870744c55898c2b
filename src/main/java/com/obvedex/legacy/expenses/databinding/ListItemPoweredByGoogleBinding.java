/*
 * Wraps its layout resource as a binding that exposes only the LinearLayout root and no child
 * views. Both inflate overloads inflate the layout detached, attach it to the parent on request,
 * and pass it to bind, which checks for null and casts.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListItemPoweredByGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemPoweredByGoogleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPoweredByGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPoweredByGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. A true attachToParent makes the
    // addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_powered_by_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPoweredByGoogleBinding bind(@NonNull View rootView) {
    // There are no child IDs to resolve, so a null root is the only failure reported with a custom
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
    return new ListItemPoweredByGoogleBinding((LinearLayout) rootView);
  }
}
