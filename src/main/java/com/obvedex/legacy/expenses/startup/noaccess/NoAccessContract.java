/*
 * Pairs the no-access screen's view and presenter interfaces. NoAccessPresenter implements
 * Presenter and drives View. Besides plain close and cancel, the view can end with any result code
 * through cancelWithResult.
 */
package com.obvedex.legacy.expenses.startup.noaccess;

public class NoAccessContract {

    public interface View {
        void setSetupHeader(String header);

        void setSetupDescription(String description);

        void setTitle(CharSequence title);

        void showToast(int resId);
        void showToast(String message);

        void cancelWithResult(int resultCode);
        void closeWithSuccess();
        void cancelAndClose();
    }

    public interface Presenter {
        void onCreate(View view);
        void onDestroy();
        void onHomeClick();
        void onBackPressed();
        void onLogoutClick();
    }
}
