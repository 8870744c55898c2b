/*
 * Provides typed references to the action MaterialButton, the receipt icon ImageView and the
 * receipt name TextView in the list_item_download_pdf_document layout. Both inflate overloads
 * inflate and delegate to bind. bind checks action_button, receipt_pdf_icon and receipt_pdf_name
 * in order, and constructs the holder only if none is missing. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package com.obvedex.expenses.presentation.databinding;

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
import com.obvedex.expenses.presentation.R;

public final class ListItemDownloadPdfDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView receiptPdfIcon;

  @NonNull
  public final TextView receiptPdfName;

  private ListItemDownloadPdfDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView receiptPdfIcon,
      @NonNull TextView receiptPdfName) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.receiptPdfIcon = receiptPdfIcon;
    this.receiptPdfName = receiptPdfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadPdfDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadPdfDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the layout root whether or not a parent is given.
    View root = inflater.inflate(R.layout.list_item_download_pdf_document, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadPdfDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      // findViewById casts to MaterialButton here, so action_button must be that type in the
      // layout.
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.receipt_pdf_icon;
      ImageView receiptPdfIcon = rootView.findViewById(id);
      if (receiptPdfIcon == null) {
        break missingId;
      }

      id = R.id.receipt_pdf_name;
      TextView receiptPdfName = rootView.findViewById(id);
      if (receiptPdfName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemDownloadPdfDocumentBinding((ConstraintLayout) rootView, actionButton,
          receiptPdfIcon, receiptPdfName);
    }
    // If receipt_pdf_name alone is missing, the first two checks pass and the message names
    // receipt_pdf_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
