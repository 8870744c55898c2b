/*
 * Binds the single toolbar of the include_title_toolbar layout, inflated straight into a caller's
 * parent so that the parent becomes the binding's root. bind searches that root for
 * xui_toolbar_main and throws a NullPointerException naming it when it is absent.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvedex.legacy.expenses.R;

public final class IncludeTitleToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  private IncludeTitleToolbarBinding(@NonNull View rootView,
      @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check gives a null parent its own failure
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent directly, so bind searches the whole parent. Any view with
    // the toolbar's ID anywhere under parent can be the one returned.
    inflater.inflate(R.layout.include_title_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitleToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.xui_toolbar_main;
      MaterialToolbar xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      return new IncludeTitleToolbarBinding(rootView, xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
