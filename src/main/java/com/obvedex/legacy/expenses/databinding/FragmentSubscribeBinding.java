/*
 * Binds the fragment_subscribe layout: a RelativeLayout root holding two MaterialButtons, an
 * ImageView and two TextViews. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding with all five or
 * throws naming the first id it could not find. Fields are final, so a binding stays tied to the
 * views it was built from.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class FragmentSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView imageScanner;

  @NonNull
  public final TextView textSubscribeDescription;

  @NonNull
  public final TextView textSubscribeHeader;

  private FragmentSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnSubscribe,
      @NonNull ImageView imageScanner, @NonNull TextView textSubscribeDescription,
      @NonNull TextView textSubscribeHeader) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSubscribe = btnSubscribe;
    this.imageScanner = imageScanner;
    this.textSubscribeDescription = textSubscribeDescription;
    this.textSubscribeHeader = textSubscribeHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the layout root, not parent; parent only supplies layout
    // params until addView attaches it below.
    View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the shared error path, so only a complete
    // set of views reaches the constructor.
    missingId: {
      // Lookups run in this order, so if both btn_logout and btn_subscribe are absent the error
      // names btn_logout, the first one checked.
      id = R.id.btn_logout;
      MaterialButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.image_scanner;
      ImageView imageScanner = rootView.findViewById(id);
      if (imageScanner == null) {
        break missingId;
      }

      id = R.id.text_subscribe_description;
      TextView textSubscribeDescription = rootView.findViewById(id);
      if (textSubscribeDescription == null) {
        break missingId;
      }

      id = R.id.text_subscribe_header;
      TextView textSubscribeHeader = rootView.findViewById(id);
      if (textSubscribeHeader == null) {
        break missingId;
      }

      return new FragmentSubscribeBinding((RelativeLayout) rootView, btnLogout, btnSubscribe,
          imageScanner, textSubscribeDescription, textSubscribeHeader);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, a missing
    // text_subscribe_header yields a message ending in id/text_subscribe_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
