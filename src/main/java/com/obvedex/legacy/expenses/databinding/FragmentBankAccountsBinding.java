/*
 * Binds the fragment_bank_accounts layout, whose root is itself an EpoxyRecyclerView. bind passes
 * that view as both rootView and list, so the list field and getRoot return the same object and no
 * child lookup is done. inflate only creates the view and defers to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvedex.legacy.expenses.R;

/**
 * ViewBinding for {@link R.layout#fragment_bank_accounts}
 */
public final class FragmentBankAccountsBinding implements ViewBinding {
    @NonNull
    private final EpoxyRecyclerView rootView;
    /**
     * Alias of the root view, typed for list work without a cast of getRoot.
     */
    @NonNull
    public final EpoxyRecyclerView list;

    private FragmentBankAccountsBinding(@NonNull EpoxyRecyclerView rootView,
                                        @NonNull EpoxyRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public EpoxyRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only provides layout params. attachToRoot stays false so the inflater returns
        // the recycler itself rather than the parent.
        @SuppressLint("InflateParams") View root =
                inflater.inflate(R.layout.fragment_bank_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankAccountsBinding bind(@NonNull View rootView) {
        // A null root is reported with the argument name here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields come from the same cast, so a root of any other type throws
        // ClassCastException and no binding is made.
        return new FragmentBankAccountsBinding((EpoxyRecyclerView) rootView,
                (EpoxyRecyclerView) rootView);
    }
}
