/*
 * Binds the status_item_text layout, whose root is a single TextView. That one view is exposed
 * both as the root and as textActionTakenByUser, so bind makes no child lookups.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class StatusItemTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView object as rootView.
   */
  @NonNull
  public final TextView textActionTakenByUser;

  private StatusItemTextBinding(@NonNull TextView rootView,
      @NonNull TextView textActionTakenByUser) {
    this.rootView = rootView;
    this.textActionTakenByUser = textActionTakenByUser;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemTextBinding bind(@NonNull View rootView) {
    // With no lookups, this is the only null guard, and it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    TextView textActionTakenByUser = (TextView) rootView;
    return new StatusItemTextBinding((TextView) rootView, textActionTakenByUser);
  }
}
