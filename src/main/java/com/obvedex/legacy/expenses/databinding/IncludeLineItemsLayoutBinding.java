/*
 * Binds the views of the include_line_items_layout resource by inflating it straight into a
 * caller's parent, so the binding's root is that parent and not a new view. inflate adds the
 * layout's content to the parent and then passes the parent to bind. bind looks up the four
 * required views by ID and exposes them as public fields. If any view is absent, it throws a
 * NullPointerException naming the first one it could not find.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class IncludeLineItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutLineItems;

  @NonNull
  public final ConstraintLayout layoutLineItemsHeader;

  @NonNull
  public final TextView textLineItemsHeaderLeft;

  @NonNull
  public final TextView textLineItemsHeaderRight;

  private IncludeLineItemsLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutLineItems, @NonNull ConstraintLayout layoutLineItemsHeader,
      @NonNull TextView textLineItemsHeaderLeft, @NonNull TextView textLineItemsHeaderRight) {
    this.rootView = rootView;
    this.layoutLineItems = layoutLineItems;
    this.layoutLineItemsHeader = layoutLineItemsHeader;
    this.textLineItemsHeaderLeft = textLineItemsHeaderLeft;
    this.textLineItemsHeaderRight = textLineItemsHeaderRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLineItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only a hint to tools and is not enforced at runtime. This explicit check
    // therefore makes a null parent fail here, with the message "parent", before any inflation is
    // tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why there is no
    // separate addView call and why bind receives parent as the root to search.
    inflater.inflate(R.layout.include_line_items_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeLineItemsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of the block
    // with id still naming that view. For example, if only layout_line_items_header is absent, the
    // first lookup succeeds and the second breaks out. The exception then ends with a name of the
    // form package:id/layout_line_items_header.
    missingId: {
      id = R.id.layout_line_items;
      LinearLayout layoutLineItems = rootView.findViewById(id);
      if (layoutLineItems == null) {
        break missingId;
      }

      id = R.id.layout_line_items_header;
      ConstraintLayout layoutLineItemsHeader = rootView.findViewById(id);
      if (layoutLineItemsHeader == null) {
        break missingId;
      }

      id = R.id.text_line_items_header_left;
      TextView textLineItemsHeaderLeft = rootView.findViewById(id);
      if (textLineItemsHeaderLeft == null) {
        break missingId;
      }

      id = R.id.text_line_items_header_right;
      TextView textLineItemsHeaderRight = rootView.findViewById(id);
      if (textLineItemsHeaderRight == null) {
        break missingId;
      }

      return new IncludeLineItemsLayoutBinding(rootView, layoutLineItems, layoutLineItemsHeader,
          textLineItemsHeaderLeft, textLineItemsHeaderRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
