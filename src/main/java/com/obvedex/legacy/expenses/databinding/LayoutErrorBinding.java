/*
 * Binds the views of the layout_error layout: an icon, a title, a description and a MaterialButton
 * action inside a ConstraintLayout root. inflate builds the tree without attaching, adds it to
 * parent only when asked, and hands the root to bind. bind resolves each view by ID and throws a
 * NullPointerException naming the first missing one. The linearLayout field is the root itself,
 * not a separate child.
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

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView title;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton action,
      @NonNull TextView description, @NonNull ImageView icon,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflation with no parent, so the root's layout params are
    // not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    // Attaching happens after inflation and after the root already carries params built from
    // parent. With attachToParent true, a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and each sets id first. If both action and title are missing,
      // for example, the block exits at action, and only action is named in the exception.
      id = R.id.action;
      MaterialButton action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // This field is taken from the root by a cast placed between the icon and title lookups.
      // Because it searches nothing, it cannot trigger the missing-ID path. A root that is not a
      // ConstraintLayout still fails here with ClassCastException, before title is checked.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutErrorBinding((ConstraintLayout) rootView, action, description, icon,
          linearLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
