/*
 * Binds the tax-rates bottom sheet: a header, exclusive and inclusive chips, a ConstraintLayout
 * Group named taxType, and an EpoxyRecyclerView list. bind reuses the ConstraintLayout root as
 * bottomSheetLayout and looks up the five children in order. It throws a NullPointerException
 * naming the first id it cannot find. inflate only builds the tree and delegates to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;
import com.obvedex.legacy.expenses.R;

public final class BottomSheetTaxRatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  /**
   * Exclusive and inclusive are two separate Chip references; nothing here links their checked
   * states.
   */
  @NonNull
  public final Chip exclusive;

  @NonNull
  public final TextView header;

  @NonNull
  public final Chip inclusive;

  /**
   * Epoxy's RecyclerView subclass, bound without any controller or models.
   */
  @NonNull
  public final EpoxyRecyclerView list;

  /**
   * A ConstraintLayout Group has no children of its own; it applies visibility and elevation to
   * the views its XML references, so hiding it hides them together.
   */
  @NonNull
  public final Group taxType;

  private BottomSheetTaxRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout, @NonNull Chip exclusive,
      @NonNull TextView header, @NonNull Chip inclusive, @NonNull EpoxyRecyclerView list,
      @NonNull Group taxType) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.exclusive = exclusive;
    this.header = header;
    this.inclusive = inclusive;
    this.list = list;
    this.taxType = taxType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTaxRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTaxRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_tax_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTaxRatesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    missingId: {
      // The root doubles as bottomSheetLayout, so this cast comes before all lookups, and a root
      // that is not a ConstraintLayout fails here.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.exclusive;
      Chip exclusive = rootView.findViewById(id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inclusive;
      Chip inclusive = rootView.findViewById(id);
      if (inclusive == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tax_type;
      Group taxType = rootView.findViewById(id);
      if (taxType == null) {
        break missingId;
      }

      // The second argument is the same root already cast above.
      return new BottomSheetTaxRatesBinding((ConstraintLayout) rootView, bottomSheetLayout,
          exclusive, header, inclusive, list, taxType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
