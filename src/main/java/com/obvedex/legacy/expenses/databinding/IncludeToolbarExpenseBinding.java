/*
 * Binds the app bar views of the include_toolbar_expense layout: an AppBarLayout, a
 * CollapsingToolbarLayout, an image and a MaterialToolbar. inflate adds the layout's content
 * straight into the caller's parent and then hands that parent to bind. getRoot therefore returns
 * the parent, not a view created from the layout. bind looks up the four views by ID in field
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.obvedex.legacy.expenses.R;

public final class IncludeToolbarExpenseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imageToolbar;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private IncludeToolbarExpenseBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView imageToolbar,
      @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageToolbar = imageToolbar;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check gives a null parent a clear failure
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate means the lookups in bind run over everything
    // under parent, not only over this layout's views.
    inflater.inflate(R.layout.include_toolbar_expense, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeToolbarExpenseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.image_toolbar;
      ImageView imageToolbar = rootView.findViewById(id);
      if (imageToolbar == null) {
        break missingId;
      }

      // This lookup is reached only when the first three views were found. For example, with
      // image_toolbar absent the block exits at the check above, and the message names
      // image_toolbar rather than this toolbar.
      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      return new IncludeToolbarExpenseBinding(rootView, appBarLayout, collapsingToolbarLayout,
          imageToolbar, xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
