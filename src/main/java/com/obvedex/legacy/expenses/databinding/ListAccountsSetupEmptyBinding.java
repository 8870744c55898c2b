/*
 * Gives typed access to the view tree of the list_accounts_setup_empty layout, whose root
 * RelativeLayout is the only view it exposes. Both inflate overloads build the tree and pass its
 * root to bind. bind checks the root for null and casts it; it looks up no child by id.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListAccountsSetupEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItemAccountsSetupEmptyContainer;

  private ListAccountsSetupEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemAccountsSetupEmptyContainer) {
    this.rootView = rootView;
    this.listItemAccountsSetupEmptyContainer = listItemAccountsSetupEmptyContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccountsSetupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccountsSetupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the parent's layout params on the new
    // root, while the inflater returns that root rather than the parent.
    View root = inflater.inflate(R.layout.list_accounts_setup_empty, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccountsSetupEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are one object; a root of any other type fails here with
    // ClassCastException.
    RelativeLayout listItemAccountsSetupEmptyContainer = (RelativeLayout) rootView;

    return new ListAccountsSetupEmptyBinding((RelativeLayout) rootView,
        listItemAccountsSetupEmptyContainer);
  }
}
