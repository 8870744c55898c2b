/*
 * Binds the no-access screen layout: a coordinator root with app bar, an included title toolbar,
 * header and description texts, an image and a logout button. Each inflate call passes the layout
 * root to bind, which finds each view by id in order and throws naming the first missing one, so
 * every field of a returned instance is set.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obvedex.legacy.expenses.R;

public final class ActivityNoAccessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView imageScanner;

  @NonNull
  public final TextView textSetupDescription;

  @NonNull
  public final TextView textSetupHeader;

  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  private ActivityNoAccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnLogout, @NonNull ImageView imageScanner,
      @NonNull TextView textSetupDescription, @NonNull TextView textSetupHeader,
      @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLogout = btnLogout;
    this.imageScanner = imageScanner;
    this.textSetupDescription = textSetupDescription;
    this.textSetupHeader = textSetupHeader;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself; attaching happens only
    // through the addView below, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_no_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoAccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that was
    // not found. For example, if btn_logout is present but image_scanner is absent, the exception
    // names image_scanner and no later lookup runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.image_scanner;
      ImageView imageScanner = (ImageView) rootView.findViewById(id);
      if (imageScanner == null) {
        break missingId;
      }

      id = R.id.text_setup_description;
      TextView textSetupDescription = (TextView) rootView.findViewById(id);
      if (textSetupDescription == null) {
        break missingId;
      }

      id = R.id.text_setup_header;
      TextView textSetupHeader = (TextView) rootView.findViewById(id);
      if (textSetupHeader == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      // The included toolbar's found root is wrapped in its own binding, and that nested binding
      // is what this class stores.
      IncludeTitleToolbarBinding binding__xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // The root cast requires the layout's top element to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityNoAccessBinding((CoordinatorLayout) rootView, appBar, btnLogout,
          imageScanner, textSetupDescription, textSetupHeader, binding__xuiToolbarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
