/*
 * Binds the text_field layout, a ConstraintLayout with a barrier, two images, and a label,
 * subtitle and title. inflate builds the tree and bind looks up the six children by id. bind keeps
 * the root twice, as rootView and as relativeLayout. The first missing child id ends bind with a
 * NullPointerException naming it. Callers then work through the public fields instead of their own
 * lookups.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a drawn view, but bind still
   * requires its id to be present.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView formFieldImageLeft;

  @NonNull
  public final ImageView formFieldImageRight;

  @NonNull
  public final TextView formFieldLabel;

  @NonNull
  public final TextView formFieldSubtitle;

  @NonNull
  public final TextView formFieldTitle;

  /**
   * Despite the name, this is the root ConstraintLayout, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private TextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier endBarrier,
      @NonNull ImageView formFieldImageLeft, @NonNull ImageView formFieldImageRight,
      @NonNull TextView formFieldLabel, @NonNull TextView formFieldSubtitle,
      @NonNull TextView formFieldTitle, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.formFieldImageLeft = formFieldImageLeft;
    this.formFieldImageRight = formFieldImageRight;
    this.formFieldLabel = formFieldLabel;
    this.formFieldSubtitle = formFieldSubtitle;
    this.formFieldTitle = formFieldTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards, so bind
    // receives the layout root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Six lookups run in order: barrier, left image, right image, label, subtitle, title. A break
    // on the first null one leaves id set to it, so a layout missing both images reports only
    // form_field_image_left.
    missingId: {
      id = R.id.end_barrier;
      Barrier endBarrier = rootView.findViewById(id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.form_field_image_left;
      ImageView formFieldImageLeft = rootView.findViewById(id);
      if (formFieldImageLeft == null) {
        break missingId;
      }

      id = R.id.form_field_image_right;
      ImageView formFieldImageRight = rootView.findViewById(id);
      if (formFieldImageRight == null) {
        break missingId;
      }

      id = R.id.form_field_label;
      TextView formFieldLabel = rootView.findViewById(id);
      if (formFieldLabel == null) {
        break missingId;
      }

      id = R.id.form_field_subtitle;
      TextView formFieldSubtitle = rootView.findViewById(id);
      if (formFieldSubtitle == null) {
        break missingId;
      }

      id = R.id.form_field_title;
      TextView formFieldTitle = rootView.findViewById(id);
      if (formFieldTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the field cannot be null, but a non-ConstraintLayout
      // root throws ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as relativeLayout.
      return new TextFieldBinding((ConstraintLayout) rootView, endBarrier, formFieldImageLeft,
          formFieldImageRight, formFieldLabel, formFieldSubtitle, formFieldTitle, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
