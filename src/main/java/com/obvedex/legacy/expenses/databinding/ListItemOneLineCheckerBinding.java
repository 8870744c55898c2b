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

public final class ListItemOneLineCheckerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemLine1TextLeft;

  @NonNull
  public final TextView listItemLine1TextRight;

  @NonNull
  public final TextView listItemLine2TextLeft;

  /**
   * This is the same object as the binding root; bind assigns it from the root view rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout xuiListItemContainer;

  private ListItemOneLineCheckerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemIcon, @NonNull TextView listItemLine1TextLeft,
      @NonNull TextView listItemLine1TextRight, @NonNull TextView listItemLine2TextLeft,
      @NonNull LinearLayout xuiListItemContainer) {
    this.rootView = rootView;
    this.listItemIcon = listItemIcon;
    this.listItemLine1TextLeft = listItemLine1TextLeft;
    this.listItemLine1TextRight = listItemLine1TextRight;
    this.listItemLine2TextLeft = listItemLine2TextLeft;
    this.xuiListItemContainer = xuiListItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOneLineCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOneLineCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root proper layout params while
    // keeping it detached until the optional addView below.
    View root = inflater.inflate(R.layout.list_item_one_line_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOneLineCheckerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Four lookups run in order, and the first null result breaks out with id naming that child.
    // So a layout missing both line_1_text_right and line_2_text_left reports line_1_text_right.
    missingId: {
      id = R.id.list_item_icon;
      ImageView listItemIcon = rootView.findViewById(id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_line_1_text_left;
      TextView listItemLine1TextLeft = rootView.findViewById(id);
      if (listItemLine1TextLeft == null) {
        break missingId;
      }

      id = R.id.list_item_line_1_text_right;
      TextView listItemLine1TextRight = rootView.findViewById(id);
      if (listItemLine1TextRight == null) {
        break missingId;
      }

      id = R.id.list_item_line_2_text_left;
      TextView listItemLine2TextLeft = rootView.findViewById(id);
      if (listItemLine2TextLeft == null) {
        break missingId;
      }

      // Cast rather than looked up, so it can never take the missing-view path. A root that is not
      // a LinearLayout throws ClassCastException here, before the binding is built.
      LinearLayout xuiListItemContainer = (LinearLayout) rootView;

      return new ListItemOneLineCheckerBinding((LinearLayout) rootView, listItemIcon,
          listItemLine1TextLeft, listItemLine1TextRight, listItemLine2TextLeft, xuiListItemContainer
          );
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable even though only the int was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
