/*
 * Gives typed access to every ID-bearing view of the activity_settings layout that this class
 * looks up. inflate builds the tree from that layout and hands its root to bind. bind looks the
 * views up one by one and casts each to its declared type, and the constructor stores them with
 * the root in fields that never change. The header container is wrapped as a nested
 * HeaderOrgUserBinding built partway through the lookups. The toolbar is kept as a MaterialToolbar
 * view rather than a nested binding. The first ID not found ends the lookups with a
 * NullPointerException naming that ID.
 */
package com.obvedex.legacy.expenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvedex.legacy.expenses.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView askForHelp;

  @NonNull
  public final TextView authDescriptionText;

  @NonNull
  public final TextView authDeviceLockHeader;

  /**
   * Typed as SwitchMaterial, so bind's cast fails with ClassCastException if the layout puts a
   * different widget at this ID.
   */
  @NonNull
  public final SwitchMaterial authDeviceLockSwitch;

  @NonNull
  public final LinearLayout authOptionsContainer;

  @NonNull
  public final ImageView authSettingDeviceChecker;

  @NonNull
  public final TextView authSettingDeviceError;

  @NonNull
  public final LinearLayout authSettingDeviceLayout;

  @NonNull
  public final TextView authSettingDeviceText;

  @NonNull
  public final ImageView authSettingPasswordChecker;

  @NonNull
  public final LinearLayout authSettingPasswordLayout;

  @NonNull
  public final TextView authSettingPasswordText;

  @NonNull
  public final TextView expenseAccountsSettingsText;

  @NonNull
  public final ConstraintLayout expensesSettingsContainer;

  /**
   * A ConstraintLayout Group, which holds no children of its own; its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group groupExpenseAccountsSettings;

  /**
   * A nested binding, made in bind from the view found at header_org_user_container, so callers
   * reach that layout's views through it.
   */
  @NonNull
  public final HeaderOrgUserBinding headerOrgUserContainer;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView mileageAccountsSettingsText;

  @NonNull
  public final TextView orgPickerText;

  @NonNull
  public final LinearLayout securitySettingsContainer;

  @NonNull
  public final TextView teamSettingsText;

  @NonNull
  public final TextView textSettingsExpensesOrgHeader;

  @NonNull
  public final TextView textTranscriptionExplanation;

  @NonNull
  public final TextView theme;

  @NonNull
  public final SwitchMaterial transcriptionSwitch;

  /**
   * Unlike the toolbar fields of the request permissions and restricted access bindings, this is
   * the MaterialToolbar view itself, not a nested binding.
   */
  @NonNull
  public final MaterialToolbar xuiToolbarMain;

  /**
   * Private and purely positional: many parameters share the TextView type, so a swapped argument
   * in bind still compiles and ends up wiring a field to the wrong view. Adding a view means a new
   * field, parameter, assignment, lookup and argument, each in matching positions.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appVersion, @NonNull AppBarLayout appbar, @NonNull TextView askForHelp,
      @NonNull TextView authDescriptionText, @NonNull TextView authDeviceLockHeader,
      @NonNull SwitchMaterial authDeviceLockSwitch, @NonNull LinearLayout authOptionsContainer,
      @NonNull ImageView authSettingDeviceChecker, @NonNull TextView authSettingDeviceError,
      @NonNull LinearLayout authSettingDeviceLayout, @NonNull TextView authSettingDeviceText,
      @NonNull ImageView authSettingPasswordChecker,
      @NonNull LinearLayout authSettingPasswordLayout, @NonNull TextView authSettingPasswordText,
      @NonNull TextView expenseAccountsSettingsText,
      @NonNull ConstraintLayout expensesSettingsContainer,
      @NonNull Group groupExpenseAccountsSettings, @NonNull HeaderOrgUserBinding headerOrgUserContainer,
      @NonNull TextView logoutText, @NonNull TextView mileageAccountsSettingsText,
      @NonNull TextView orgPickerText, @NonNull LinearLayout securitySettingsContainer,
      @NonNull TextView teamSettingsText, @NonNull TextView textSettingsExpensesOrgHeader,
      @NonNull TextView textTranscriptionExplanation, @NonNull TextView theme,
      @NonNull SwitchMaterial transcriptionSwitch, @NonNull MaterialToolbar xuiToolbarMain) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appbar = appbar;
    this.askForHelp = askForHelp;
    this.authDescriptionText = authDescriptionText;
    this.authDeviceLockHeader = authDeviceLockHeader;
    this.authDeviceLockSwitch = authDeviceLockSwitch;
    this.authOptionsContainer = authOptionsContainer;
    this.authSettingDeviceChecker = authSettingDeviceChecker;
    this.authSettingDeviceError = authSettingDeviceError;
    this.authSettingDeviceLayout = authSettingDeviceLayout;
    this.authSettingDeviceText = authSettingDeviceText;
    this.authSettingPasswordChecker = authSettingPasswordChecker;
    this.authSettingPasswordLayout = authSettingPasswordLayout;
    this.authSettingPasswordText = authSettingPasswordText;
    this.expenseAccountsSettingsText = expenseAccountsSettingsText;
    this.expensesSettingsContainer = expensesSettingsContainer;
    this.groupExpenseAccountsSettings = groupExpenseAccountsSettings;
    this.headerOrgUserContainer = headerOrgUserContainer;
    this.logoutText = logoutText;
    this.mileageAccountsSettingsText = mileageAccountsSettingsText;
    this.orgPickerText = orgPickerText;
    this.securitySettingsContainer = securitySettingsContainer;
    this.teamSettingsText = teamSettingsText;
    this.textSettingsExpensesOrgHeader = textSettingsExpensesOrgHeader;
    this.textTranscriptionExplanation = textTranscriptionExplanation;
    this.theme = theme;
    this.transcriptionSwitch = transcriptionSwitch;
    this.xuiToolbarMain = xuiToolbarMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root has no parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is handled separately below, so the returned
    // binding wraps the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id keeps the ID that failed. With
    // app_version through auth_device_lock_switch present and auth_options_container absent, id is
    // R.id.auth_options_container at the break and no later view is looked up.
    missingId: {
      // Lookups run in alphabetical order of ID name, from app_version to xui_toolbar_main, and
      // that order decides which missing ID gets reported when several are absent.
      id = R.id.app_version;
      // A view of a different class at this ID throws ClassCastException at the cast, before the
      // null check runs.
      TextView appVersion = (TextView) rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ask_for_help;
      TextView askForHelp = (TextView) rootView.findViewById(id);
      if (askForHelp == null) {
        break missingId;
      }

      id = R.id.auth_description_text;
      TextView authDescriptionText = (TextView) rootView.findViewById(id);
      if (authDescriptionText == null) {
        break missingId;
      }

      id = R.id.auth_device_lock_header;
      TextView authDeviceLockHeader = (TextView) rootView.findViewById(id);
      if (authDeviceLockHeader == null) {
        break missingId;
      }

      id = R.id.auth_device_lock_switch;
      SwitchMaterial authDeviceLockSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (authDeviceLockSwitch == null) {
        break missingId;
      }

      id = R.id.auth_options_container;
      LinearLayout authOptionsContainer = (LinearLayout) rootView.findViewById(id);
      if (authOptionsContainer == null) {
        break missingId;
      }

      id = R.id.auth_setting_device_checker;
      ImageView authSettingDeviceChecker = (ImageView) rootView.findViewById(id);
      if (authSettingDeviceChecker == null) {
        break missingId;
      }

      id = R.id.auth_setting_device_error;
      TextView authSettingDeviceError = (TextView) rootView.findViewById(id);
      if (authSettingDeviceError == null) {
        break missingId;
      }

      id = R.id.auth_setting_device_layout;
      LinearLayout authSettingDeviceLayout = (LinearLayout) rootView.findViewById(id);
      if (authSettingDeviceLayout == null) {
        break missingId;
      }

      id = R.id.auth_setting_device_text;
      TextView authSettingDeviceText = (TextView) rootView.findViewById(id);
      if (authSettingDeviceText == null) {
        break missingId;
      }

      id = R.id.auth_setting_password_checker;
      ImageView authSettingPasswordChecker = (ImageView) rootView.findViewById(id);
      if (authSettingPasswordChecker == null) {
        break missingId;
      }

      id = R.id.auth_setting_password_layout;
      LinearLayout authSettingPasswordLayout = (LinearLayout) rootView.findViewById(id);
      if (authSettingPasswordLayout == null) {
        break missingId;
      }

      id = R.id.auth_setting_password_text;
      TextView authSettingPasswordText = (TextView) rootView.findViewById(id);
      if (authSettingPasswordText == null) {
        break missingId;
      }

      id = R.id.expense_accounts_settings_text;
      TextView expenseAccountsSettingsText = (TextView) rootView.findViewById(id);
      if (expenseAccountsSettingsText == null) {
        break missingId;
      }

      id = R.id.expenses_settings_container;
      ConstraintLayout expensesSettingsContainer = (ConstraintLayout) rootView.findViewById(id);
      if (expensesSettingsContainer == null) {
        break missingId;
      }

      id = R.id.group_expense_accounts_settings;
      // Found and checked like any view; only the cast ties it to the Group type.
      Group groupExpenseAccountsSettings = (Group) rootView.findViewById(id);
      if (groupExpenseAccountsSettings == null) {
        break missingId;
      }

      id = R.id.header_org_user_container;
      // Kept uncast, since only the nested binding made from it is stored.
      View headerOrgUserContainer = rootView.findViewById(id);
      if (headerOrgUserContainer == null) {
        break missingId;
      }
      // Built in the middle of the lookups, before logout_text and the later IDs are checked. If
      // one of those is missing, the nested binding made here is dropped along with the rest.
      HeaderOrgUserBinding binding_headerOrgUserContainer = HeaderOrgUserBinding.bind(headerOrgUserContainer);

      id = R.id.logout_text;
      TextView logoutText = (TextView) rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.mileage_accounts_settings_text;
      TextView mileageAccountsSettingsText = (TextView) rootView.findViewById(id);
      if (mileageAccountsSettingsText == null) {
        break missingId;
      }

      id = R.id.org_picker_text;
      TextView orgPickerText = (TextView) rootView.findViewById(id);
      if (orgPickerText == null) {
        break missingId;
      }

      id = R.id.security_settings_container;
      LinearLayout securitySettingsContainer = (LinearLayout) rootView.findViewById(id);
      if (securitySettingsContainer == null) {
        break missingId;
      }

      id = R.id.team_settings_text;
      TextView teamSettingsText = (TextView) rootView.findViewById(id);
      if (teamSettingsText == null) {
        break missingId;
      }

      id = R.id.text_settings_expenses_org_header;
      TextView textSettingsExpensesOrgHeader = (TextView) rootView.findViewById(id);
      if (textSettingsExpensesOrgHeader == null) {
        break missingId;
      }

      id = R.id.text_transcription_explanation;
      TextView textTranscriptionExplanation = (TextView) rootView.findViewById(id);
      if (textTranscriptionExplanation == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = (TextView) rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.transcription_switch;
      SwitchMaterial transcriptionSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (transcriptionSwitch == null) {
        break missingId;
      }

      id = R.id.xui_toolbar_main;
      // Cast straight to MaterialToolbar; no nested binding is built for this ID.
      MaterialToolbar xuiToolbarMain = (MaterialToolbar) rootView.findViewById(id);
      if (xuiToolbarMain == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all the lookups have passed. The
      // arguments follow the constructor's parameter order exactly, with the nested header binding
      // passed in place of the raw header view.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, appVersion, appbar,
          askForHelp, authDescriptionText, authDeviceLockHeader, authDeviceLockSwitch,
          authOptionsContainer, authSettingDeviceChecker, authSettingDeviceError,
          authSettingDeviceLayout, authSettingDeviceText, authSettingPasswordChecker,
          authSettingPasswordLayout, authSettingPasswordText, expenseAccountsSettingsText,
          expensesSettingsContainer, groupExpenseAccountsSettings, binding_headerOrgUserContainer,
          logoutText, mileageAccountsSettingsText, orgPickerText, securitySettingsContainer,
          teamSettingsText, textSettingsExpensesOrgHeader, textTranscriptionExplanation, theme,
          transcriptionSwitch, xuiToolbarMain);
    }
    // Reached only through a break. getResourceName turns id into package:type/entry form, so the
    // exception names the first absent view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
