/*
 * Gives typed access to the views of the activity_request_permissions layout. inflate builds the
 * view tree from that layout and passes its root to bind. bind looks up the root's child views by
 * ID in a fixed order, casts each to its widget type, and stores them with the root in one object
 * whose fields never change. The included toolbar is kept as a nested IncludeTitleToolbarBinding
 * made from the included layout's root. The first ID that is not found stops the lookups and
 * raises a NullPointerException naming that ID.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class ActivityRequestPermissionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the one method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnRequestPermissions;

  @NonNull
  public final ImageView imageScanner;

  @NonNull
  public final TextView textActivateDescription;

  @NonNull
  public final TextView textActivateHeader;

  /**
   * Holds a nested binding rather than a view; bind builds it from the root view of the included
   * toolbar layout.
   */
  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private ActivityRequestPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnRequestPermissions, @NonNull ImageView imageScanner,
      @NonNull TextView textActivateDescription, @NonNull TextView textActivateHeader,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLogout = btnLogout;
    this.btnRequestPermissions = btnRequestPermissions;
    this.imageScanner = imageScanner;
    this.textActivateDescription = textActivateDescription;
    this.textActivateHeader = textActivateHeader;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the parent only supplies layout params; attaching is
    // done below, and the method still returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_request_permissions, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id always
    // holds the ID being looked up when the jump happens: with app_bar found and btn_logout
    // absent, the break leaves id equal to R.id.btn_logout.
    missingId: {
      id = R.id.app_bar;
      // Each cast assumes the layout declares that widget type at this ID; any other class throws
      // ClassCastException here instead of reaching the null check.
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      MaterialButton btnLogout = (MaterialButton) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_request_permissions;
      MaterialButton btnRequestPermissions = (MaterialButton) rootView.findViewById(id);
      if (btnRequestPermissions == null) {
        break missingId;
      }

      id = R.id.image_scanner;
      ImageView imageScanner = (ImageView) rootView.findViewById(id);
      if (imageScanner == null) {
        break missingId;
      }

      id = R.id.text_activate_description;
      TextView textActivateDescription = (TextView) rootView.findViewById(id);
      if (textActivateDescription == null) {
        break missingId;
      }

      id = R.id.text_activate_header;
      TextView textActivateHeader = (TextView) rootView.findViewById(id);
      if (textActivateHeader == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      // Not cast, because only the nested binding built from this view is kept.
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // The root is cast only after every child lookup has passed, so a root of another type fails
      // here with ClassCastException.
      return new ActivityRequestPermissionsBinding((CoordinatorLayout) rootView, appBar,
          btnLogout, btnRequestPermissions, imageScanner, textActivateDescription,
          textActivateHeader, binding_xuiToolbarMain);
    }
    // Reached only through a break. getResourceName gives the ID in package:type/entry form, so
    // the message names the first absent view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
