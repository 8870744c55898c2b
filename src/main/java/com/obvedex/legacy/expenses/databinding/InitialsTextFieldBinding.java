/*
 * Binds the views of the initials_text_field layout: a form field row on a ConstraintLayout root
 * that holds a Barrier, two images, an InitialsView and three text views. inflate creates the tree
 * detached, adds it to a parent only when asked, and passes the root to bind. bind looks up the
 * seven ID-bearing views in order and throws a NullPointerException naming the first one missing.
 * The eighth field, relativeLayout, is the root itself, so relativeLayout and getRoot refer to the
 * same object.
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
import com.obvedex.pixie.view.InitialsView;

public final class InitialsTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView formFieldImageLeft;

  @NonNull
  public final ImageView formFieldImageRight;

  @NonNull
  public final InitialsView formFieldInitials;

  @NonNull
  public final TextView formFieldLabel;

  @NonNull
  public final TextView formFieldSubtitle;

  @NonNull
  public final TextView formFieldTitle;

  @NonNull
  public final ConstraintLayout relativeLayout;

  private InitialsTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull ImageView formFieldImageLeft,
      @NonNull ImageView formFieldImageRight, @NonNull InitialsView formFieldInitials,
      @NonNull TextView formFieldLabel, @NonNull TextView formFieldSubtitle,
      @NonNull TextView formFieldTitle, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.formFieldImageLeft = formFieldImageLeft;
    this.formFieldImageRight = formFieldImageRight;
    this.formFieldInitials = formFieldInitials;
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
  public static InitialsTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflation with no parent, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialsTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout params that match it. attachToRoot is
    // false, so attaching is done with addView only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.initials_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialsTextFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before searching so the failure path can name it. For example, a
      // layout whose form_field_initials view is missing passes the first three checks. It then
      // throws with a name of the form package:id/form_field_initials.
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

      id = R.id.form_field_initials;
      // findViewById is generic, so its result is cast to InitialsView at this assignment. A view
      // of another class under this ID would throw ClassCastException here instead of reaching the
      // missing-ID path.
      InitialsView formFieldInitials = rootView.findViewById(id);
      if (formFieldInitials == null) {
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

      // No lookup is made for relativeLayout; the root is cast directly. This throws
      // ClassCastException if the root is not a ConstraintLayout, and the same cast supplies the
      // constructor's root argument.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new InitialsTextFieldBinding((ConstraintLayout) rootView, endBarrier, formFieldImageLeft,
          formFieldImageRight, formFieldInitials, formFieldLabel, formFieldSubtitle, formFieldTitle,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
