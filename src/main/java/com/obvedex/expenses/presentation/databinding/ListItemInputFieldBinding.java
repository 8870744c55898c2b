/*
 * Gives typed access to the list_item_input_field layout: a ConstraintLayout root holding a
 * MaterialButton, a Material TextInputLayout, an ImageView and a TextInputEditTextWithSuffix. Both
 * inflate overloads pass the inflated root to bind, which resolves the four children by ID in a
 * fixed order. It constructs the binding only when all are present; otherwise it throws naming the
 * first absent ID.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obvedex.expenses.presentation.R;
import com.obvedex.expenses.presentation.shared.TextInputEditTextWithSuffix;

public final class ListItemInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditTextWithSuffix inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView startIcon;

  private ListItemInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextInputEditTextWithSuffix inputField,
      @NonNull TextInputLayout inputLayout, @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.button = button;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_input_field, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInputFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    // The button is looked up first, so with every child missing the message names button.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input_field;
      // findViewById's generic result is cast on assignment, so input_field must be a
      // TextInputEditTextWithSuffix or a subclass. Any other view type throws ClassCastException
      // here rather than breaking out.
      TextInputEditTextWithSuffix inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null; the cast requires the bound view to be
      // a ConstraintLayout.
      return new ListItemInputFieldBinding((ConstraintLayout) rootView, button, inputField,
          inputLayout, startIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
