/*
 * Binds the receipt viewer layout: a coordinator root with app bar and included title toolbar, a
 * PDF view, an image view inside a frame layout, and two included layouts for the loading and
 * loading-error states. Each inflate call passes the root to bind, which resolves each view by id
 * in order and throws a NullPointerException naming the first absent one. Three of the stored
 * fields are nested bindings built from the root views of included layouts, so their children are
 * reached through those objects.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.ScaledImageView;

public final class ActivityReceiptViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ScaledImageView receiptImage;

  @NonNull
  public final FrameLayout receiptImageLayout;

  @NonNull
  public final FullScreenReceiptLoadingErrorStateBinding receiptLoadingErrorState;

  @NonNull
  public final IncludeProgressBarBinding receiptLoadingState;

  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityReceiptViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PDFView pdfView, @NonNull ScaledImageView receiptImage,
      @NonNull FrameLayout receiptImageLayout,
      @NonNull FullScreenReceiptLoadingErrorStateBinding receiptLoadingErrorState,
      @NonNull IncludeProgressBarBinding receiptLoadingState,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pdfView = pdfView;
    this.receiptImage = receiptImage;
    this.receiptImageLayout = receiptImageLayout;
    this.receiptLoadingErrorState = receiptLoadingErrorState;
    this.receiptLoadingState = receiptLoadingState;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the layout root; attachment is left
    // to the explicit addView, so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_receipt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so the exception reports the first
    // missing view in the order app_bar, pdf_view, receipt_image, receipt_image_layout,
    // receipt_loading_error_state, receipt_loading_state, xui_toolbar_main. For example, with
    // pdf_view absent, no later view is looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ScaledImageView receiptImage = (ScaledImageView) rootView.findViewById(id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.receipt_image_layout;
      FrameLayout receiptImageLayout = (FrameLayout) rootView.findViewById(id);
      if (receiptImageLayout == null) {
        break missingId;
      }

      id = R.id.receipt_loading_error_state;
      View receiptLoadingErrorState = rootView.findViewById(id);
      if (receiptLoadingErrorState == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their view is found, so a later missing view can
      // leave earlier nested bindings created but never returned.
      FullScreenReceiptLoadingErrorStateBinding binding_receiptLoadingErrorState = FullScreenReceiptLoadingErrorStateBinding.bind(receiptLoadingErrorState);

      id = R.id.receipt_loading_state;
      View receiptLoadingState = rootView.findViewById(id);
      if (receiptLoadingState == null) {
        break missingId;
      }
      IncludeProgressBarBinding binding_receiptLoadingState = IncludeProgressBarBinding.bind(receiptLoadingState);

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      IncludeTitleToolbarBinding binding__xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityReceiptViewBinding((CoordinatorLayout) rootView, appBar, pdfView,
          receiptImage, receiptImageLayout, binding_receiptLoadingErrorState,
          binding_receiptLoadingState, binding__xuiToolbarMain);
    }
    // Reached only by a break; the resource name of id gives the message a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
