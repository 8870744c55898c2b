/*
 * Binds the list_item_single_choice_twoline layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind finds the radio button and the two text views under that root
 * and keeps them, with the root, in final fields. If the layout lacks any of the three ids, bind
 * fails at once.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvedex.legacy.expenses.R;

public final class ListItemSingleChoiceTwolineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton singleChoiceRadioButton;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textSub;

  private ListItemSingleChoiceTwolineBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton singleChoiceRadioButton, @NonNull TextView textMain,
      @NonNull TextView textSub) {
    this.rootView = rootView;
    this.singleChoiceRadioButton = singleChoiceRadioButton;
    this.textMain = textMain;
    this.textSub = textSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleChoiceTwolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleChoiceTwolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to addView, so root is the layout's own root and not the parent, which is
    // what bind needs. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_single_choice_twoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleChoiceTwolineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id still holding the failed
    // lookup, so only the first missing view is named. For example, a layout lacking text_main
    // yields a message ending in id/text_main, even if text_sub is missing too.
    missingId: {
      id = R.id.single_choice_radio_button;
      RadioButton singleChoiceRadioButton = rootView.findViewById(id);
      if (singleChoiceRadioButton == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = rootView.findViewById(id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_sub;
      TextView textSub = rootView.findViewById(id);
      if (textSub == null) {
        break missingId;
      }

      return new ListItemSingleChoiceTwolineBinding((RelativeLayout) rootView,
          singleChoiceRadioButton, textMain, textSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
