/*
 * Binds the views of the legacy_status_dialog layout, whose root is a LinearLayout. The layout
 * holds a title, content text, confirm and cancel buttons, a spacer, a status image, an error
 * icon, a progress wheel, a success tick view, and four FrameLayouts named for progress, error,
 * success and warning. inflate builds the tree without attaching, adds it to a parent only when
 * asked, and hands the root to bind. bind resolves thirteen views by ID in field order and takes
 * container from the root itself. It throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.LegacySuccessTickView;

public final class LegacyStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * This field is not found by ID: bind sets it to the root, so container and getRoot return the
   * same LinearLayout.
   */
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

  /**
   * The generic lookup result is cast to this custom view type. A view of another class under
   * success_tick makes that assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LegacySuccessTickView successTick;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  private LegacyStatusDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull LinearLayout container,
      @NonNull TextView contentText, @NonNull FrameLayout errorFrame, @NonNull ImageView errorIcon,
      @NonNull FrameLayout progressFrame, @NonNull ProgressBar progressWheel,
      @NonNull Space spacer, @NonNull ImageView statusImage, @NonNull FrameLayout successFrame,
      @NonNull LegacySuccessTickView successTick, @NonNull TextView titleText,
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
  public static LegacyStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.legacy_status_dialog, parent, false);
    // Only the root is added here. With attachToParent true, the caller must pass a non-null
    // parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyStatusDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // All thirteen lookups follow the same pattern, setting id before each search. A layout
      // missing only warning_frame passes twelve checks and throws with a name of the form
      // package:id/warning_frame. A layout missing both error_icon and success_tick reports only
      // error_icon, because it comes first.
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, after both buttons were found but before content_text is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = rootView.findViewById(id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = rootView.findViewById(id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others. The lookup depends on the layout
      // keeping exactly progressWheel, or bind throws with that name.
      id = R.id.progressWheel;
      ProgressBar progressWheel = rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = rootView.findViewById(id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.success_tick;
      LegacySuccessTickView successTick = rootView.findViewById(id);
      if (successTick == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = rootView.findViewById(id);
      if (warningFrame == null) {
        break missingId;
      }

      // The root is cast a second time to serve as the binding's root. It is the same object
      // already held in container.
      return new LegacyStatusDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          container, contentText, errorFrame, errorIcon, progressFrame, progressWheel, spacer,
          statusImage, successFrame, successTick, titleText, warningFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
