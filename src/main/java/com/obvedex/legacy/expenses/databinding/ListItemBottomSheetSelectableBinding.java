/*
 * Binds list_item_bottom_sheet_selectable, a LinearLayout row with a check ImageView and two
 * TextViews on its first line, left and right. bind searches for the check, then the left text,
 * then the right text. It builds the binding only when all three are found, and otherwise throws
 * naming the first missing id. listItemContainer is the root itself, not a child, so it and
 * getRoot return the same LinearLayout.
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

public final class ListItemBottomSheetSelectableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listItemCheck;

  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView listItemLine1TextLeft;

  @NonNull
  public final TextView listItemLine1TextRight;

  private ListItemBottomSheetSelectableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listItemCheck, @NonNull LinearLayout listItemContainer,
      @NonNull TextView listItemLine1TextLeft, @NonNull TextView listItemLine1TextRight) {
    this.rootView = rootView;
    this.listItemCheck = listItemCheck;
    this.listItemContainer = listItemContainer;
    this.listItemLine1TextLeft = listItemLine1TextLeft;
    this.listItemLine1TextRight = listItemLine1TextRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a later addView keeps the parent's layout params on the row and
    // always passes the row to bind, not the parent.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetSelectableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.list_item_check;
      ImageView listItemCheck = rootView.findViewById(id);
      if (listItemCheck == null) {
        break missingId;
      }

      // Casting the root cannot send control to the error path; it throws ClassCastException only
      // if the layout's root is not a LinearLayout.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.list_item_line_1_text_left;
      TextView listItemLine1TextLeft = rootView.findViewById(id);
      if (listItemLine1TextLeft == null) {
        break missingId;
      }

      // This lookup is reached only if both earlier views exist, so with the check and left text
      // present and this one absent, the error names list_item_line_1_text_right.
      id = R.id.list_item_line_1_text_right;
      TextView listItemLine1TextRight = rootView.findViewById(id);
      if (listItemLine1TextRight == null) {
        break missingId;
      }

      return new ListItemBottomSheetSelectableBinding((LinearLayout) rootView, listItemCheck,
          listItemContainer, listItemLine1TextLeft, listItemLine1TextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
