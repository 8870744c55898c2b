/*
 * Binds the status_item_status_from_system layout, a LinearLayout with an icon and left and right
 * text views. inflate builds the tree and bind looks up the three children. bind stores them
 * alongside the root, which is also exposed as xuiListItemContainer. A missing child id stops bind
 * with a NullPointerException naming it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class StatusItemStatusFromSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusItemIcon;

  @NonNull
  public final TextView statusItemTextLeft;

  @NonNull
  public final TextView statusItemTextRight;

  /**
   * The same object as rootView, because bind fills it by casting the root and not by a lookup.
   */
  @NonNull
  public final LinearLayout xuiListItemContainer;

  private StatusItemStatusFromSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusItemIcon, @NonNull TextView statusItemTextLeft,
      @NonNull TextView statusItemTextRight, @NonNull LinearLayout xuiListItemContainer) {
    this.rootView = rootView;
    this.statusItemIcon = statusItemIcon;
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
  public static StatusItemStatusFromSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemStatusFromSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches, so root is the layout root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.status_item_status_from_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemStatusFromSystemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The icon is checked first, then the left text, then the right text. Whichever is missing
    // first is the one reported; the others are not checked.
    missingId: {
      id = R.id.status_item_icon;
      ImageView statusItemIcon = rootView.findViewById(id);
      if (statusItemIcon == null) {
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

      // No null check is needed for the container, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout xuiListItemContainer = (LinearLayout) rootView;

      return new StatusItemStatusFromSystemBinding((LinearLayout) rootView, statusItemIcon,
          statusItemTextLeft, statusItemTextRight, xuiListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
