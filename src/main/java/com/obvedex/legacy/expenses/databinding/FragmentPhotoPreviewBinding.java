/*
 * Wraps the photo preview layout so callers get its root ConstraintLayout and four child views as
 * typed fields, with no repeated lookups. These are two buttons, a PDF viewer and an image view.
 * Both inflate overloads build the view tree and pass it to bind, which finds every child once and
 * constructs the binding. Callers can also call bind directly on a view tree that is already
 * inflated. The fields are final, so a binding always points at the same views for its whole
 * lifetime.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class FragmentPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cropSwitch;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView receiptImage;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cropSwitch,
      @NonNull PDFView pdfView, @NonNull ImageView receiptImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cropSwitch = cropSwitch;
    this.pdfView = pdfView;
    this.receiptImage = receiptImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the new layout root rather than the
    // parent, and bind needs that root. The parent, if given, still supplies layout params, and
    // attaching is done by addView only when attachToParent is true, so that case needs a parent.
    View root = inflater.inflate(R.layout.fragment_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.crop_switch;
      MaterialButton cropSwitch = rootView.findViewById(id);
      if (cropSwitch == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ImageView receiptImage = rootView.findViewById(id);
      if (receiptImage == null) {
        break missingId;
      }

      return new FragmentPhotoPreviewBinding((ConstraintLayout) rootView, confirmButton, cropSwitch,
          pdfView, receiptImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
