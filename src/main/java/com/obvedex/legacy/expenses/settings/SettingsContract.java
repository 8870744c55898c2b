/*
 * Declares the two sides of the settings screen as nested interfaces. View lists the display and
 * navigation commands a presenter can issue. Presenter lists the lifecycle and user-event
 * callbacks that a screen forwards to it. Presenter's onCreate and onResume take the View as an
 * argument, so the presenter is handed the view it drives at creation and again on each resume,
 * not through a constructor.
 */
package com.obvedex.legacy.expenses.settings;

import com.obvedex.legacy.expenses.model.ExpenseTheme;

public class SettingsContract {

    /**
     * Implemented by the screen; every method returns void, so the presenter cannot read state
     * back through this interface.
     */
    public interface View {

        void init();

        void showUserHeader();

        void showUserName(String name);

        void showUserEmail(String email);

        void showUserInitials(String initials);

        void setUserAvatarColor(int color, int textColor);

        void setOrgName(String orgName);

        void hideUserHeader();

        void showOrgPicker();

        void showTeamSettingsOption();

        void hideTeamSettingsOption();

        void setPasswordCheck(boolean checked);

        void showDeviceLockOptions();

        void hideDeviceLockOptions();

        void setDeviceErrorVisibility(boolean visible);

        void setDeviceCheck(boolean check);

        void setDeviceLockSwitchSilently(boolean state);

        void setPasswordLockVisibility(boolean visible);

        void setDeviceLockVisibility(boolean visible);

        void showLogOut();

        void setTranscriptionSettingsChecker(boolean check);

        /**
         * Takes a message resource id, an int type code and a String tag, as updateStatusDialog
         * does; the presenter's confirm and cancel callbacks likewise carry an int option with a
         * String tag.
         */
        void showStatusDialog(int messageResId, int dialogType, String tag);

        void updateStatusDialog(int messageResId, int dialogType, String tag);

        void dismissStatusDialog();

        void openUrl(String url);

        void showThemePicker(final ExpenseTheme[] themes, final ExpenseTheme currentTheme);

        void showExpenseAccountsSettings();

        void hideExpensesSettings();

        void showExpensesSettings();

        void showAuthOptionsLayout();

        void hideAuthOptionsLayout();

        void showDeviceSecuritySettings();

        void openSelectMileageClaimAccounts();

        void setTitle(int resId);

        void setTitle(CharSequence title);

        void showProgressDialog(int message, boolean cancellable);

        void showProgress();

        void showToast(int messageResId);

        void openAccountsSettingsScreen();

        void openTeamSettingsScreen();

        void close();

        void closeWithResult(int resultCode);

        void showMileageClaimsSetting();

        void hideMileageClaimsSetting();

        void openSetupMileageClaimsScreen();
    }

    public interface Presenter {

        /**
         * onResume also receives a flag for the abbreviated form of the screen, while onDestroy
         * takes no view and so can act only on what the presenter already holds.
         */
        void onCreate(View view);

        void onResume(View view, boolean isAbbreviatedScreen);

        void onDestroy();

        //region Click actions.

        void onStatusDialogConfirmClick(int option, String dialogTag);

        void onStatusDialogCancelClick(int option, String dialogTag);

        void onHomeClick();

        void onOrgPickerClick();

        void onTeamSettingsClick();

        void onPasswordClick();

        void onDeviceClick();

        void onThemeClick();

        void onExpenseAccountsClick();

        void onGetHelpClick();

        void onLogoutClick();

        void onUnsecureDialogPositiveClick();

        void onUnsecureDialogNegativeClick();

        /**
         * Receives the single chosen theme, while View.showThemePicker is given the full array of
         * choices plus the current theme.
         */
        void onThemeSelected(ExpenseTheme theme);

        void handleOrgSelectionResult(int resultCode);

        void onMileageAccountsClick();

        void onTranscriptionSettingChanged(boolean isChecked);

        void onDeviceLockChanged(boolean isChecked);

        void onBackPressed();

        //endregion

    }
}
