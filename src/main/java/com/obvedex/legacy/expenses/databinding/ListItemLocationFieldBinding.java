/*
 * Binds the list_item_location_field layout, a ConstraintLayout root with a cancel ImageButton, an
 * ImageView icon and a TextView, into final public fields. Both inflate overloads inflate that
 * layout and hand it to bind. bind looks up the three children in a fixed order and stops at the
 * first one it cannot find.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListItemLocationFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ListItemLocationFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelIcon, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView afterwards, so
    // bind always sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_location_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run cancel_icon, then icon, then text. A break leaves id at the ID that came back
    // null, and later children are not searched.
    missingId: {
      id = R.id.cancel_icon;
      ImageButton cancelIcon = rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ListItemLocationFieldBinding((ConstraintLayout) rootView, cancelIcon, icon, text);
    }
    // For example, with cancel_icon and icon present but text absent, id equals R.id.text and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
