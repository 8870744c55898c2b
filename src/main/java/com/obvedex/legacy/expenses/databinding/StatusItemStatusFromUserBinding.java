/*
 * Binds the status_item_status_from_user layout, a LinearLayout row with an InitialsView and left
 * and right text views. It uses the same status_item_text_left and status_item_text_right ids as
 * the status_item_status_from_system binding, but has an InitialsView where that one has an
 * ImageView. bind looks up the three children and keeps the root as xuiListItemContainer too. A
 * missing id makes bind throw.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;
import com.obvedex.pixie.view.InitialsView;

public final class StatusItemStatusFromUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InitialsView statusItemInitials;

  @NonNull
  public final TextView statusItemTextLeft;

  @NonNull
  public final TextView statusItemTextRight;

  /**
   * Refers to the root LinearLayout itself, because bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout xuiListItemContainer;

  private StatusItemStatusFromUserBinding(@NonNull LinearLayout rootView,
      @NonNull InitialsView statusItemInitials, @NonNull TextView statusItemTextLeft,
      @NonNull TextView statusItemTextRight, @NonNull LinearLayout xuiListItemContainer) {
    this.rootView = rootView;
    this.statusItemInitials = statusItemInitials;
    this.statusItemTextLeft = statusItemTextLeft;
    this.statusItemTextRight = statusItemTextRight;
    this.xuiListItemContainer = xuiListItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemStatusFromUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemStatusFromUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; addView performs the attach, so bind
    // gets the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.status_item_status_from_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemStatusFromUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first failing lookup breaks out with its id kept. For example, a layout where the
    // initials view has a different id reports status_item_initials and checks nothing after it.
    missingId: {
      id = R.id.status_item_initials;
      InitialsView statusItemInitials = rootView.findViewById(id);
      if (statusItemInitials == null) {
        break missingId;
      }

      id = R.id.status_item_text_left;
      TextView statusItemTextLeft = rootView.findViewById(id);
      if (statusItemTextLeft == null) {
        break missingId;
      }

      id = R.id.status_item_text_right;
      TextView statusItemTextRight = rootView.findViewById(id);
      if (statusItemTextRight == null) {
        break missingId;
      }

      // Both this field and rootView come from the same cast, which throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout xuiListItemContainer = (LinearLayout) rootView;

      return new StatusItemStatusFromUserBinding((LinearLayout) rootView, statusItemInitials,
          statusItemTextLeft, statusItemTextRight, xuiListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
