/*
 * Holds typed references to the five required children of the list_item_2_lines_with_avatar
 * layout: four TextViews and one trailing ImageView. Inflation always ends in bind, which finds
 * each child under the root in a fixed order. It constructs the holder only when none is missing,
 * so every public field is non-null once an instance exists. A missing child raises
 * NullPointerException naming its resource id.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvedex.expenses.presentation.R;

public final class ListItem2LinesWithAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avatarView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView trailingTextview;

  private ListItem2LinesWithAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatarView, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull ImageView trailingIcon, @NonNull TextView trailingTextview) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.trailingIcon = trailingIcon;
    this.trailingTextview = trailingTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem2LinesWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItem2LinesWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the item root, since with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_2_lines_with_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItem2LinesWithAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_view;
      // findViewById searches rootView and its descendants, so a child is found however deeply the
      // layout nests it.
      TextView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.trailing_textview;
      TextView trailingTextview = rootView.findViewById(id);
      if (trailingTextview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that root type for binding
      // to succeed.
      return new ListItem2LinesWithAvatarBinding((ConstraintLayout) rootView, avatarView,
          subtitleView, titleView, trailingIcon, trailingTextview);
    }
    // If trailing_icon is absent, the checks for avatar_view, subtitle_view and title_view have
    // already passed. The message then names trailing_icon, and trailing_textview is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
