package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.barteksc.pdfviewer.PDFView;
import com.obvedex.expenses.presentation.R;

/**
 * Binds the toolbar, the list, the PDF view and the included bottom sheet of
 * R.layout.fragment_analysing_claim. bind throws on the first missing ID, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentAnalysingClaimBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncludeBottomAnalyzingSheetBinding analyzingBottomSheet;

  @NonNull
  public final EpoxyRecyclerView content;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAnalysingClaimBinding(@NonNull View rootView,
      @NonNull IncludeBottomAnalyzingSheetBinding analyzingBottomSheet,
      @NonNull EpoxyRecyclerView content, @NonNull PDFView pdfView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.analyzingBottomSheet = analyzingBottomSheet;
    this.content = content;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysingClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysingClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.fragment_analysing_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysingClaimBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.analyzing_bottom_sheet;
      View analyzingBottomSheet = rootView.findViewById(id);
      if (analyzingBottomSheet == null) {
        break missingId;
      }
      IncludeBottomAnalyzingSheetBinding binding_analyzingBottomSheet = IncludeBottomAnalyzingSheetBinding.bind(analyzingBottomSheet);

      id = R.id.content;
      EpoxyRecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAnalysingClaimBinding(rootView, binding_analyzingBottomSheet, content,
          pdfView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
