/*
 * The setup accounts layout is a single EpoxyRecyclerView, so bind performs no child lookups. The
 * inflated root itself becomes both what getRoot returns and the list field. The inflate overloads
 * create that root and pass it to bind.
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

public final class FragmentSetupAccountsBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView list;

  private FragmentSetupAccountsBinding(@NonNull EpoxyRecyclerView rootView,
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
  public static FragmentSetupAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupAccountsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding with null fields could be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object. A root of any other type throws ClassCastException.
    EpoxyRecyclerView list = (EpoxyRecyclerView) rootView;
    return new FragmentSetupAccountsBinding((EpoxyRecyclerView) rootView, list);
  }
}
