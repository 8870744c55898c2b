/*
 * Binds the views of the activity_activate layout to typed fields, so callers reach them without
 * their own lookups. Both inflate overloads build the layout and hand its root to bind. bind finds
 * eight required views by ID, wraps the included toolbar in its own nested binding, and stores
 * them with the CoordinatorLayout root in a new instance. A missing ID stops bind with a
 * NullPointerException naming that resource, so a returned instance never holds a null field.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obvedex.legacy.expenses.R;

public final class ActivityActivateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnActivateEnableTranscription;

  @NonNull
  public final MaterialButton btnActivateManualEntry;

  @NonNull
  public final ImageView imageScanner;

  @NonNull
  public final TextView textActivateDescription;

  @NonNull
  public final TextView textActivateDisclaimer;

  @NonNull
  public final TextView textActivateHeader;

  /**
   * Holds a nested binding rather than a raw view, so the included toolbar layout's own fields are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleToolbarBinding xuiToolbarMain;

  /**
   * Private, so instances come only from bind, and only after every argument has been found
   * non-null.
   */
  private ActivityActivateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnActivateEnableTranscription,
      @NonNull MaterialButton btnActivateManualEntry, @NonNull ImageView imageScanner,
      @NonNull TextView textActivateDescription, @NonNull TextView textActivateDisclaimer,
      @NonNull TextView textActivateHeader, @NonNull IncludeTitleToolbarBinding xuiToolbarMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnActivateEnableTranscription = btnActivateEnableTranscription;
    this.btnActivateManualEntry = btnActivateManualEntry;
    this.imageScanner = imageScanner;
    this.textActivateDescription = textActivateDescription;
    this.textActivateDisclaimer = textActivateDisclaimer;
    this.textActivateHeader = textActivateHeader;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done separately below, so the returned view is the layout root rather than the
    // parent, and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed. Lookups run in alphabetical order of ID, so if
    // image_scanner and text_activate_header are both absent, the message names image_scanner.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_activate_enable_transcription;
      MaterialButton btnActivateEnableTranscription = rootView.findViewById(id);
      if (btnActivateEnableTranscription == null) {
        break missingId;
      }

      id = R.id.btn_activate_manual_entry;
      MaterialButton btnActivateManualEntry = rootView.findViewById(id);
      if (btnActivateManualEntry == null) {
        break missingId;
      }

      id = R.id.image_scanner;
      ImageView imageScanner = rootView.findViewById(id);
      if (imageScanner == null) {
        break missingId;
      }

      id = R.id.text_activate_description;
      TextView textActivateDescription = rootView.findViewById(id);
      if (textActivateDescription == null) {
        break missingId;
      }

      id = R.id.text_activate_disclaimer;
      TextView textActivateDisclaimer = rootView.findViewById(id);
      if (textActivateDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_activate_header;
      TextView textActivateHeader = rootView.findViewById(id);
      if (textActivateHeader == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      View xuiToolbarMain = rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }
      IncludeTitleToolbarBinding binding_xuiToolbarMain = IncludeTitleToolbarBinding.bind(xuiToolbarMain);

      // The cast runs only after all lookups succeed, so a root that is not a CoordinatorLayout
      // fails here with a ClassCastException rather than the missing-ID message.
      return new ActivityActivateBinding((CoordinatorLayout) rootView, appBar,
          btnActivateEnableTranscription, btnActivateManualEntry, imageScanner,
          textActivateDescription, textActivateDisclaimer, textActivateHeader,
          binding_xuiToolbarMain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
