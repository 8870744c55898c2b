/*
 * Binds the rate-us bottom sheet: header text, a rating bar, a feedback text field inside its
 * TextInputLayout, and not-now and submit buttons. bind takes the ConstraintLayout root itself as
 * bottomSheetLayout, then looks up the six child views in order. It returns a holder of final
 * references, or throws a NullPointerException naming the first id not found. The inflate
 * overloads only create the tree and delegate to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvedex.legacy.expenses.R;

public final class BottomSheetRateUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it gives callers a public handle on the root under its own name.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  /**
   * The editable field, bound separately from its TextInputLayout wrapper below.
   */
  @NonNull
  public final TextInputEditText feedbackTextField;

  @NonNull
  public final TextInputLayout feedbackTextLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final MaterialButton notNow;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MaterialButton submit;

  private BottomSheetRateUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull TextInputEditText feedbackTextField, @NonNull TextInputLayout feedbackTextLayout,
      @NonNull TextView header, @NonNull MaterialButton notNow, @NonNull RatingBar ratingBar,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.feedbackTextField = feedbackTextField;
    this.feedbackTextLayout = feedbackTextLayout;
    this.header = header;
    this.notNow = notNow;
    this.ratingBar = ratingBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRateUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its id.
    int id;
    missingId: {
      // The sheet layout needs no lookup because the root is used directly, so this cast fails
      // with ClassCastException before any id is checked if the root is not a ConstraintLayout.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      // id is first assigned here, so every later break has a defined id to report.
      id = R.id.feedback_text_field;
      TextInputEditText feedbackTextField = rootView.findViewById(id);
      if (feedbackTextField == null) {
        break missingId;
      }

      id = R.id.feedback_text_layout;
      TextInputLayout feedbackTextLayout = rootView.findViewById(id);
      if (feedbackTextLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.not_now;
      MaterialButton notNow = rootView.findViewById(id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // rootView and bottomSheetLayout receive the same reference.
      return new BottomSheetRateUsBinding((ConstraintLayout) rootView, bottomSheetLayout,
          feedbackTextField, feedbackTextLayout, header, notNow, ratingBar, submit);
    }
    // Reports the first failed id; for example, header when both feedback views were found but the
    // header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
