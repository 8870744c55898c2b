/*
 * Ties the three required children of the include_bottom_analyzing_sheet layout to typed final
 * fields. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * description, fill_it_out_myself_button and title by id, and builds the holder only if all three
 * exist; otherwise it throws with the first absent id.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.expenses.presentation.R;

public final class IncludeBottomAnalyzingSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton fillItOutMyselfButton;

  @NonNull
  public final TextView title;

  private IncludeBottomAnalyzingSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull MaterialButton fillItOutMyselfButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.fillItOutMyselfButton = fillItOutMyselfButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomAnalyzingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomAnalyzingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself, and a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_bottom_analyzing_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomAnalyzingSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fill_it_out_myself_button;
      MaterialButton fillItOutMyselfButton = rootView.findViewById(id);
      if (fillItOutMyselfButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IncludeBottomAnalyzingSheetBinding((ConstraintLayout) rootView, description,
          fillItOutMyselfButton, title);
    }
    // id still holds the last id tried, so if description and title were both absent, only
    // description is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
