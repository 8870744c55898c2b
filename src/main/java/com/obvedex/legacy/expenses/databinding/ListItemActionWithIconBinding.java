/*
 * Binds list_item_action_with_icon, a ConstraintLayout row with an icon and a text. bind looks up
 * the icon and then the text by id, stopping at the first one that is absent and throwing with its
 * resource name. When both exist it builds the binding from them and the root.
 * progressBarContainer is not searched for: it is the root itself, so it and getRoot refer to one
 * view.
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

public final class ListItemActionWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView text;

  private ListItemActionWithIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout progressBarContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBarContainer = progressBarContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActionWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_action_with_icon, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it; the inflate
    // call above never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This is a plain cast of the root, so it never sends control to the error path; a root of
      // another layout type throws ClassCastException here, before the text lookup.
      ConstraintLayout progressBarContainer = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ListItemActionWithIconBinding((ConstraintLayout) rootView, icon,
          progressBarContainer, text);
    }
    // id still holds R.id.icon or R.id.text, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
