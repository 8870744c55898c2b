/*
 * Declares the two sides of the no-permissions screen: the presenter receives lifecycle and click
 * events, and the view shows the title and toasts, opens the email chooser, or finishes with a
 * result code.
 */
package com.obvedex.legacy.expenses.startup.noperms;

import androidx.annotation.StringRes;

import com.obvedex.legacy.expenses.model.email.EmailWrapper;

public class NoPermissionsContract {

    public interface Presenter {

        void onCreate(View view);

        void onDestroy();

        void onHomeClick();

        void onBackPressed();

        void onRequestPermissionsClick();

        void onLogoutClick();
    }

    public interface View {

        void setTitle(CharSequence title);

        void showToast(String message);

        void showToast(@StringRes int message);

        /**
         * The caller receives this code as it is given, with no change; the presenter uses it for
         * its logout code of 111.
         */
        void cancelWithResult(int resultCode);

        void closeWithSuccess();

        void cancelAndClose();

        void showRequestPermissionsEmailIntent(EmailWrapper emailData);
    }
}
