/*
 * Binds the list_item_setup_roles_header layout, a LinearLayout root with two TextViews for a
 * description and a header. The inflate overloads inflate the layout and always delegate to bind.
 * bind resolves the description first and then the header, returning a binding when both exist or
 * throwing with the resource name of the first one missing.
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

public final class ListItemSetupRolesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSetupRolesDescriptionV2;

  @NonNull
  public final TextView textSetupRolesHeaderV2;

  private ListItemSetupRolesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSetupRolesDescriptionV2, @NonNull TextView textSetupRolesHeaderV2) {
    this.rootView = rootView;
    this.textSetupRolesDescriptionV2 = textSetupRolesDescriptionV2;
    this.textSetupRolesHeaderV2 = textSetupRolesHeaderV2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSetupRolesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetupRolesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // separate addView then attaches it only when asked, with parent required to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.list_item_setup_roles_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSetupRolesHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out here with id set to that child's ID, so only the
    // first missing child is ever reported.
    missingId: {
      id = R.id.text_setup_roles_description_v2;
      TextView textSetupRolesDescriptionV2 = rootView.findViewById(id);
      if (textSetupRolesDescriptionV2 == null) {
        break missingId;
      }

      id = R.id.text_setup_roles_header_v2;
      TextView textSetupRolesHeaderV2 = rootView.findViewById(id);
      if (textSetupRolesHeaderV2 == null) {
        break missingId;
      }

      // Reached only when both text views were found. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ListItemSetupRolesHeaderBinding((LinearLayout) rootView,
          textSetupRolesDescriptionV2, textSetupRolesHeaderV2);
    }
    // For example, if the description exists but text_setup_roles_header_v2 does not, id holds the
    // header ID and getResourceName puts its full name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
