/*
 * Binds the list_item_document layout's three required children: a MaterialCardView card and two
 * ImageViews. The inflate overloads inflate the layout and pass the root to bind. bind resolves
 * document_card, document_view and icon_view in that order and creates the holder only when all
 * three are found. A missing child raises NullPointerException naming its resource id.
 */
package com.obvedex.expenses.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obvedex.expenses.presentation.R;

public final class ListItemDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView documentCard;

  @NonNull
  public final ImageView documentView;

  @NonNull
  public final ImageView iconView;

  private ListItemDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView documentCard, @NonNull ImageView documentView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.documentCard = documentCard;
    this.documentView = documentView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no parent LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, which bind needs to search from.
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.document_card;
      // The assignment makes findViewById cast, so document_card must be a MaterialCardView in the
      // layout.
      MaterialCardView documentCard = rootView.findViewById(id);
      if (documentCard == null) {
        break missingId;
      }

      id = R.id.document_view;
      ImageView documentView = rootView.findViewById(id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast to succeed.
      return new ListItemDocumentBinding((ConstraintLayout) rootView, documentCard, documentView,
          iconView);
    }
    // With document_view and icon_view both absent, id stops at document_view, which alone is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
