package com.obvedex.legacy.expenses.restrictedAccess;

/**
 * Pairs the restricted access screen with its presenter: the presenter drives the View, and the
 * View forwards user actions to the Presenter.
 */
public class RestrictedAccessContract {

    public interface View {

        void setTitle(CharSequence title);

        /**
         * For a user who may subscribe the organisation: offers the subscription.
         */
        void showSubscriberLandingScreen();

        /**
         * For anyone else: names the subscriber to ask.
         */
        void showNonSubscriberLandingScreen(String subscriberName);

        void subscribeOnWeb(String url);

        void closeWithSuccess();

        void cancelAndClose();

        void cancelWithResult(int resultCode);
    }

    public interface Presenter {

        void onCreate(View view);

        void onDestroy();

        void onHomeClick();

        void onBackPressed();

        void onSubscribeClick();

        void onReturnedFromSubscribe();

        void onOkayClick();
    }
}
