/*
 * Binds the distance-units setup layout: a ConstraintLayout root with a constraint Group, an Epoxy
 * list, a logo image and a title, each exposed as a typed field. The inflate overloads create the
 * tree and forward it to bind. bind finds the four children in order and throws on the first one
 * missing. Only after all four are found does it cast the root and construct the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvedex.legacy.expenses.R;

public final class FragmentSetupDistanceUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, with all four children already checked.
   */
  private FragmentSetupDistanceUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull EpoxyRecyclerView list, @NonNull ImageView logo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.list = list;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupDistanceUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupDistanceUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back for bind.
    // Attaching is done with addView only on request and then needs a parent.
    View root = inflater.inflate(R.layout.fragment_setup_distance_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupDistanceUnitsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A Group is a view inside the ConstraintLayout, so findViewById finds it like any other
      // child.
      id = R.id.content_group;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.list;
      EpoxyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which is also where the Group is declared. Any
      // other root type throws ClassCastException.
      return new FragmentSetupDistanceUnitsBinding((ConstraintLayout) rootView, contentGroup, list,
          logo, title);
    }
    // id names the lookup that missed. For example, a missing title gives a name ending in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
