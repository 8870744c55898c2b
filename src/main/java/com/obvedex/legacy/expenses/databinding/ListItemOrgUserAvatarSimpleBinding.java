/*
 * Binds the list_item_org_user_avatar_simple layout, a ConstraintLayout root holding one ImageView
 * and three TextViews, to typed fields. Each inflate overload inflates the layout detached, adds
 * it to the parent only on request, and then calls bind. bind resolves the four children by ID in
 * a fixed order and throws with the resource name of the first one missing.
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

public final class ListItemOrgUserAvatarSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.imageView2. That ID has no underscores, so the field keeps the same
   * spelling, unlike the snake_case IDs behind the text fields.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textSettingsOrgUserIcon;

  @NonNull
  public final TextView textSettingsOrgUserName;

  @NonNull
  public final TextView textUserAccess;

  private ListItemOrgUserAvatarSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView textSettingsOrgUserIcon,
      @NonNull TextView textSettingsOrgUserName, @NonNull TextView textUserAccess) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.textSettingsOrgUserIcon = textSettingsOrgUserIcon;
    this.textSettingsOrgUserName = textSettingsOrgUserName;
    this.textUserAccess = textUserAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrgUserAvatarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrgUserAvatarSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_org_user_avatar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrgUserAvatarSimpleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id left at the ID that failed, and the
    // children after it are not searched.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_settings_org_user_icon;
      TextView textSettingsOrgUserIcon = rootView.findViewById(id);
      if (textSettingsOrgUserIcon == null) {
        break missingId;
      }

      id = R.id.text_settings_org_user_name;
      TextView textSettingsOrgUserName = rootView.findViewById(id);
      if (textSettingsOrgUserName == null) {
        break missingId;
      }

      id = R.id.text_user_access;
      TextView textUserAccess = rootView.findViewById(id);
      if (textUserAccess == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ListItemOrgUserAvatarSimpleBinding((ConstraintLayout) rootView, imageView2,
          textSettingsOrgUserIcon, textSettingsOrgUserName, textUserAccess);
    }
    // For example, if only text_user_access is absent, the three earlier lookups succeed, id ends
    // at R.id.text_user_access, and the NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
