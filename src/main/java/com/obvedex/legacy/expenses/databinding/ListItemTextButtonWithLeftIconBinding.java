/*
 * Binds the list_item_text_button_with_left_icon layout, whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, which finds the description text, the icon and the main text
 * under the root. bind stores them in final fields that callers use instead of their own lookups.
 * A missing id stops bind with a NullPointerException that names it.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListItemTextButtonWithLeftIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemDescription;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemText;

  private ListItemTextButtonWithLeftIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemDescription, @NonNull ImageView listItemIcon,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.listItemDescription = listItemDescription;
    this.listItemIcon = listItemIcon;
    this.listItemText = listItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextButtonWithLeftIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent here only supplies layout
    // params, the view is attached by addView below, and root stays the layout root for bind. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_text_button_with_left_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextButtonWithLeftIconBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order description, icon, text, and the first null one breaks out with its
    // id kept. getResourceName then turns that int into a readable name of the form
    // package:id/list_item_icon.
    missingId: {
      id = R.id.list_item_description;
      TextView listItemDescription = rootView.findViewById(id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = rootView.findViewById(id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_text;
      TextView listItemText = rootView.findViewById(id);
      if (listItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all three child ids are present.
      return new ListItemTextButtonWithLeftIconBinding((ConstraintLayout) rootView,
          listItemDescription, listItemIcon, listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
