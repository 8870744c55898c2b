/*
 * Binds the list_item_with_initials layout, a ConstraintLayout holding an InitialsView and two
 * text lines. inflate builds the tree and bind looks up the three children, then stores them with
 * the root. xuiListItemContainer is filled from the root itself rather than from a lookup. Any
 * missing child id makes bind throw with that id's name.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;
import com.obvedex.pixie.view.InitialsView;

public final class ListItemWithInitialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InitialsView listItemInitials;

  @NonNull
  public final TextView listItemLine1TextLeft;

  @NonNull
  public final TextView listItemLine2TextLeft;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout xuiListItemContainer;

  private ListItemWithInitialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InitialsView listItemInitials, @NonNull TextView listItemLine1TextLeft,
      @NonNull TextView listItemLine2TextLeft, @NonNull ConstraintLayout xuiListItemContainer) {
    this.rootView = rootView;
    this.listItemInitials = listItemInitials;
    this.listItemLine1TextLeft = listItemLine1TextLeft;
    this.listItemLine2TextLeft = listItemLine2TextLeft;
    this.xuiListItemContainer = xuiListItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWithInitialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWithInitialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params without attaching it;
    // the flag is then honoured by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_with_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWithInitialsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The three lookups run in order, and the first null result breaks out with its id still set
    // for the message below. The container needs no lookup and so no check.
    missingId: {
      id = R.id.list_item_initials;
      InitialsView listItemInitials = rootView.findViewById(id);
      if (listItemInitials == null) {
        break missingId;
      }

      id = R.id.list_item_line_1_text_left;
      TextView listItemLine1TextLeft = rootView.findViewById(id);
      if (listItemLine1TextLeft == null) {
        break missingId;
      }

      id = R.id.list_item_line_2_text_left;
      TextView listItemLine2TextLeft = rootView.findViewById(id);
      if (listItemLine2TextLeft == null) {
        break missingId;
      }

      // Casting the root rather than calling findViewById means this field can only be missing if
      // the root is not a ConstraintLayout, and then the cast throws ClassCastException.
      ConstraintLayout xuiListItemContainer = (ConstraintLayout) rootView;

      return new ListItemWithInitialsBinding((ConstraintLayout) rootView, listItemInitials,
          listItemLine1TextLeft, listItemLine2TextLeft, xuiListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
