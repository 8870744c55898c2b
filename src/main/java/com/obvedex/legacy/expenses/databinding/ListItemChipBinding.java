/*
 * Wraps list_item_chip, whose root view is a Material Chip exposed as the chip field. inflate
 * builds the view and hands it to bind, which only null-checks and casts it, so chip and getRoot
 * are the same object.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.obvedex.legacy.expenses.R;

public final class ListItemChipBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.chip.Chip rootView;

  @NonNull
  public final com.google.android.material.chip.Chip chip;

  private ListItemChipBinding(@NonNull com.google.android.material.chip.Chip rootView,
      @NonNull com.google.android.material.chip.Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public com.google.android.material.chip.Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_chip, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here; no ids are searched for.
    Chip chip = (Chip) rootView;

    return new ListItemChipBinding((Chip) rootView, chip);
  }
}
