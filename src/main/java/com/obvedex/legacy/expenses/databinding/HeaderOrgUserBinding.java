/*
 * Binds the header_org_user layout: a LinearLayout root holding three TextViews for email,
 * initials and name. bind casts the root first, exposing it both as rootView and as
 * headerOrgUserContainer. It then finds each TextView by id and throws with the name of the first
 * that is absent. The inflate overloads create the root and pass it to bind.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class HeaderOrgUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerOrgUserContainer;

  @NonNull
  public final TextView headerOrgUserEmail;

  @NonNull
  public final TextView headerOrgUserInitials;

  @NonNull
  public final TextView headerOrgUserName;

  private HeaderOrgUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerOrgUserContainer, @NonNull TextView headerOrgUserEmail,
      @NonNull TextView headerOrgUserInitials, @NonNull TextView headerOrgUserName) {
    this.rootView = rootView;
    this.headerOrgUserContainer = headerOrgUserContainer;
    this.headerOrgUserEmail = headerOrgUserEmail;
    this.headerOrgUserInitials = headerOrgUserInitials;
    this.headerOrgUserName = headerOrgUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOrgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root, not parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.header_org_user, parent, false);
    // Attached by hand, so a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrgUserBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when all three TextViews exist.
      LinearLayout headerOrgUserContainer = (LinearLayout) rootView;

      id = R.id.header_org_user_email;
      TextView headerOrgUserEmail = rootView.findViewById(id);
      if (headerOrgUserEmail == null) {
        break missingId;
      }

      id = R.id.header_org_user_initials;
      TextView headerOrgUserInitials = rootView.findViewById(id);
      if (headerOrgUserInitials == null) {
        break missingId;
      }

      id = R.id.header_org_user_name;
      TextView headerOrgUserName = rootView.findViewById(id);
      if (headerOrgUserName == null) {
        break missingId;
      }

      return new HeaderOrgUserBinding((LinearLayout) rootView, headerOrgUserContainer,
          headerOrgUserEmail, headerOrgUserInitials, headerOrgUserName);
    }
    // Email is checked first, so a layout missing both email and name reports
    // header_org_user_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
