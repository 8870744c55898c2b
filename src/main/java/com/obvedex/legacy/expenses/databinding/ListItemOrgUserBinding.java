/*
 * Binds the list_item_org_user layout, a ConstraintLayout root with a user icon ImageView and two
 * TextViews for role and name. The inflate overloads inflate it and call bind. bind looks up the
 * children by ID and throws with the first missing ID's resource name. The root itself is also
 * exposed as listItemOrgUserContainer.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListItemOrgUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageUserIcon;

  /**
   * Refers to the same object as getRoot(); it comes from casting the root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout listItemOrgUserContainer;

  @NonNull
  public final TextView textOrgUserRole;

  @NonNull
  public final TextView textSetupOrgUserName;

  private ListItemOrgUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageUserIcon, @NonNull ConstraintLayout listItemOrgUserContainer,
      @NonNull TextView textOrgUserRole, @NonNull TextView textSetupOrgUserName) {
    this.rootView = rootView;
    this.imageUserIcon = imageUserIcon;
    this.listItemOrgUserContainer = listItemOrgUserContainer;
    this.textOrgUserRole = textOrgUserRole;
    this.textSetupOrgUserName = textSetupOrgUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is left to the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_org_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrgUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_user_icon;
      ImageView imageUserIcon = rootView.findViewById(id);
      if (imageUserIcon == null) {
        break missingId;
      }

      // Taken from the root between two lookups. As a cast it never triggers the missing-view
      // path, but a root that is not a ConstraintLayout fails here with ClassCastException before
      // the role and name lookups run.
      ConstraintLayout listItemOrgUserContainer = (ConstraintLayout) rootView;

      id = R.id.text_org_user_role;
      TextView textOrgUserRole = rootView.findViewById(id);
      if (textOrgUserRole == null) {
        break missingId;
      }

      id = R.id.text_setup_org_user_name;
      TextView textSetupOrgUserName = rootView.findViewById(id);
      if (textSetupOrgUserName == null) {
        break missingId;
      }

      return new ListItemOrgUserBinding((ConstraintLayout) rootView, imageUserIcon,
          listItemOrgUserContainer, textOrgUserRole, textSetupOrgUserName);
    }
    // For example, with the icon and role text found but text_setup_org_user_name missing, id
    // holds that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
