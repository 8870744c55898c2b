/*
 * Binds the tax-settings bottom sheet, whose LinearLayout root holds a single looked-up
 * RecyclerView. inflate builds the tree and hands it to bind. bind returns the holder, or throws a
 * NullPointerException naming tax_settings_rv when that view is absent.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class BottomsheetTaxSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound without an adapter; filling the list is left to whoever uses this binding.
   */
  @NonNull
  public final RecyclerView taxSettingsRv;

  private BottomsheetTaxSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView taxSettingsRv) {
    this.rootView = rootView;
    this.taxSettingsRv = taxSettingsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTaxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTaxSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_tax_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTaxSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.tax_settings_rv;
      RecyclerView taxSettingsRv = rootView.findViewById(id);
      if (taxSettingsRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout as in the other bottom sheets, and
      // any other root type throws ClassCastException.
      return new BottomsheetTaxSettingsBinding((LinearLayout) rootView, taxSettingsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
