/*
 * The setup complete layout consists of only an EpoxyRecyclerView, so bind does no lookups. The
 * root serves as both getRoot's result and the list field. Both inflate overloads create that view
 * and pass it to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvedex.legacy.expenses.R;

public final class FragmentSetupCompleteBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  private FragmentSetupCompleteBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupCompleteBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through both casts, and the constructor would store
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to one view. A root that is not an EpoxyRecyclerView throws
    // ClassCastException.
    EpoxyRecyclerView list = (EpoxyRecyclerView) rootView;
    return new FragmentSetupCompleteBinding((EpoxyRecyclerView) rootView, list);
  }
}
