/*
 * Holds typed references to the views of the status_dialog layout so dialog code can reach its
 * buttons, texts, icon frames, progress wheel and success tick without repeated lookups. A binding
 * comes either from inflate, which inflates the layout and then delegates to bind, or from bind on
 * a view that is already inflated. bind looks up each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so a constructed binding has every
 * field set. The root must itself be a LinearLayout, and it also serves as the container field.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.expenses.presentation.R;
import com.obvedex.expenses.presentation.views.SuccessTickView;

public final class StatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final SuccessTickView successTick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private StatusDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout container,
      @NonNull TextView contentText, @NonNull FrameLayout errorFrame, @NonNull ImageView errorIcon,
      @NonNull FrameLayout progressFrame, @NonNull ProgressBar progressWheel, @NonNull Space spacer,
      @NonNull ImageView statusImage, @NonNull FrameLayout successFrame,
      @NonNull SuccessTickView successTick, @NonNull TextView titleText,
      @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.contentText = contentText;
    this.errorFrame = errorFrame;
    this.errorIcon = errorIcon;
    this.progressFrame = progressFrame;
    this.progressWheel = progressWheel;
    this.spacer = spacer;
    this.statusImage = statusImage;
    this.successFrame = successFrame;
    this.successTick = successTick;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters and the
    // addView below does the attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it to the error path below, while the full
    // success path returns from inside it.
    missingId: {
      id = R.id.cancel_button;
      // If a view has this ID but is of another class, the cast throws ClassCastException instead
      // of reaching the missing-ID path.
      MaterialButton cancelButton = (MaterialButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = (MaterialButton) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = (FrameLayout) rootView.findViewById(id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = (ImageView) rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = (FrameLayout) rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = (ProgressBar) rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = (ImageView) rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = (FrameLayout) rootView.findViewById(id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.success_tick;
      SuccessTickView successTick = (SuccessTickView) rootView.findViewById(id);
      if (successTick == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = (FrameLayout) rootView.findViewById(id);
      if (warningFrame == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already cast for container.
      return new StatusDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          container, contentText, errorFrame, errorIcon, progressFrame, progressWheel, spacer,
          statusImage, successFrame, successTick, titleText, warningFrame);
    }
    // Example: if the layout lacks content_text, id still holds R.id.content_text here, and
    // getResourceName turns it into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
