/*
 * View binding for the share-into-expenses screen. inflate inflates the layout, attaches it to the
 * parent if asked, and hands the root to bind. bind looks up each required view by ID and wraps
 * the three included layouts in their own bindings. The constructor is private and is called only
 * from bind, after every lookup has returned a view; a missing view ends bind with a
 * NullPointerException naming its resource.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.obvedex.expenses.presentation.R;

/**
 * Binds the previews, the organisation and claim type rows and the three included parts of
 * R.layout.activity_share_into_expenses. bind throws on the first missing ID, so every public
 * field is non-null once an instance exists.
 */
public final class ActivityShareIntoExpensesBinding implements ViewBinding {
  /**
   * The root given to bind; only getRoot exposes it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView claimType;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView imagePreview;

  /**
   * Bindings for the included layouts, each built from the view found under the include's ID in
   * bind.
   */
  @NonNull
  public final ListItemErrorBinding includeError;

  @NonNull
  public final ListItemHeaderBinding includeHeader;

  @NonNull
  public final ListItemLoadingBinding includeLoading;

  @NonNull
  public final TextView organisation;

  @NonNull
  public final PDFView pdfPreview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShareIntoExpensesBinding(@NonNull View rootView, @NonNull TextView claimType,
      @NonNull Group contentGroup, @NonNull ImageView imagePreview,
      @NonNull ListItemErrorBinding includeError, @NonNull ListItemHeaderBinding includeHeader,
      @NonNull ListItemLoadingBinding includeLoading, @NonNull TextView organisation,
      @NonNull PDFView pdfPreview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.claimType = claimType;
    this.contentGroup = contentGroup;
    this.imagePreview = imagePreview;
    this.includeError = includeError;
    this.includeHeader = includeHeader;
    this.includeLoading = includeLoading;
    this.organisation = organisation;
    this.pdfPreview = pdfPreview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareIntoExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareIntoExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate step, so the binding always wraps
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_share_into_expenses, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts any root that already holds these IDs, such as a view inflated elsewhere from
   * this layout.
   */
  @NonNull
  public static ActivityShareIntoExpensesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, the exception names the
      // first one, for example claim_type before toolbar.
      id = R.id.claim_type;
      TextView claimType = rootView.findViewById(id);
      if (claimType == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.include_error;
      // Found as a plain View under the include tag's ID, then passed to ListItemErrorBinding.bind
      // to bind the views inside it.
      View includeError = rootView.findViewById(id);
      if (includeError == null) {
        break missingId;
      }
      ListItemErrorBinding binding_includeError = ListItemErrorBinding.bind(includeError);

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      ListItemHeaderBinding binding_includeHeader = ListItemHeaderBinding.bind(includeHeader);

      id = R.id.include_loading;
      View includeLoading = rootView.findViewById(id);
      if (includeLoading == null) {
        break missingId;
      }
      ListItemLoadingBinding binding_includeLoading = ListItemLoadingBinding.bind(includeLoading);

      id = R.id.organisation;
      TextView organisation = rootView.findViewById(id);
      if (organisation == null) {
        break missingId;
      }

      id = R.id.pdf_preview;
      PDFView pdfPreview = rootView.findViewById(id);
      if (pdfPreview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityShareIntoExpensesBinding(rootView, claimType, contentGroup, imagePreview,
          binding_includeError, binding_includeHeader, binding_includeLoading, organisation,
          pdfPreview, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the last ID tried, for example one
    // ending in id/pdf_preview when the PDF view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
