/*
 * Wraps the fragment_status_history_legacy layout, whose root LinearLayout is also exposed as
 * layoutStatusHistory, so both fields name the same view. Either inflate overload funnels into
 * bind, which can also be called on a root inflated elsewhere.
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

public final class FragmentStatusHistoryLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutStatusHistory;

  private FragmentStatusHistoryLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutStatusHistory) {
    this.rootView = rootView;
    this.layoutStatusHistory = layoutStatusHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusHistoryLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusHistoryLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, yet lets parent
    // shape its layout params. The addView below then attaches it, and it throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_status_history_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusHistoryLegacyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout; any other type throws ClassCastException instead of the
    // missing-view error that the other bindings report.
    LinearLayout layoutStatusHistory = (LinearLayout) rootView;

    return new FragmentStatusHistoryLegacyBinding((LinearLayout) rootView, layoutStatusHistory);
  }
}
