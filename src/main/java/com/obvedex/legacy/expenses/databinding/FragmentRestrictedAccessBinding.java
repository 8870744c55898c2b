/*
 * Binds the restricted access layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. It exposes two buttons, an image and two text views as final typed fields.
 * Both inflate overloads load fragment_restricted_access and forward the result to bind. bind
 * looks up the five children in declaration order, then casts the root and constructs the binding.
 * If any lookup misses, bind throws instead of returning a partial binding, so every public field
 * of a returned binding is non-null.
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

public final class FragmentRestrictedAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView imageScanner;

  @NonNull
  public final TextView textRestrictedAccessDescription;

  @NonNull
  public final TextView textRestrictedAccessHeader;

  /**
   * Private, so bind is the only way in and every argument has already been checked.
   */
  private FragmentRestrictedAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnOkay, @NonNull MaterialButton btnSubscribe,
      @NonNull ImageView imageScanner, @NonNull TextView textRestrictedAccessDescription,
      @NonNull TextView textRestrictedAccessHeader) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.btnSubscribe = btnSubscribe;
    this.imageScanner = imageScanner;
    this.textRestrictedAccessDescription = textRestrictedAccessDescription;
    this.textRestrictedAccessHeader = textRestrictedAccessHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use that layout's API without
    // a cast.
    return rootView;
  }

  @NonNull
  public static FragmentRestrictedAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestrictedAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind rather than the
    // parent. Attaching is a separate addView call that happens only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_restricted_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestrictedAccessBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_okay;
      MaterialButton btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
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

      id = R.id.text_restricted_access_description;
      TextView textRestrictedAccessDescription = rootView.findViewById(id);
      if (textRestrictedAccessDescription == null) {
        break missingId;
      }

      id = R.id.text_restricted_access_header;
      TextView textRestrictedAccessHeader = rootView.findViewById(id);
      if (textRestrictedAccessHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. A different root type
      // throws ClassCastException even though all five children were found.
      return new FragmentRestrictedAccessBinding((RelativeLayout) rootView, btnOkay, btnSubscribe,
          imageScanner, textRestrictedAccessDescription, textRestrictedAccessHeader);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a layout
    // without the subscribe button produces a message whose name ends in id/btn_subscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
