/*
 * Defines the two sides of the subscribe screen. The Presenter receives lifecycle and click events
 * and drives the View, which shows titles, toasts and the landing screen, opens the web
 * subscription and closes with success, cancel or a custom result.
 */
package com.obvedex.legacy.expenses.startup.subscribe;

public class SubscribeContract {

    public interface View {

        void setTitle(int titleId);

        void setTitle(CharSequence title);

        void showToast(int messageResId);

        void showToast(String message);

        void closeWithSuccess();

        void cancelAndClose();

        /**
         * The presenter calls this with RESULT_LOGOUT when logout is clicked.
         */
        void cancelWithResult(int resultCode);

        void showLandingScreen(int headerResId, int descriptionResId);

        void subscribeOnWeb(String url);
    }

    public interface Presenter {

        void onCreate(View view);

        void onDestroy();

        void onHomeClick();

        void onBackPressed();

        void onSubscribeClick();

        void onReturnedFromSubscribe();

        void onLogoutClick();
    }
}
