/*
 * Binds the list_item_org_user_subscriber_only layout as a binding that exposes no child views,
 * only its LinearLayout root. Both inflate overloads end in bind, which only checks for null and
 * casts.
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

public final class ListItemOrgUserSubscriberOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemOrgUserSubscriberOnlyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrgUserSubscriberOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrgUserSubscriberOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the layout's own root; attachment to parent
    // happens afterwards, and only when requested.
    View root = inflater.inflate(R.layout.list_item_org_user_subscriber_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrgUserSubscriberOnlyBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ListItemOrgUserSubscriberOnlyBinding((LinearLayout) rootView);
  }
}
