/*
 * Pairs the activation screen's view and presenter interfaces. ActivationActivity implements View
 * and ActivationPresenter implements Presenter, so each side reaches the other only through these
 * methods. The presenter receives the view in onCreate.
 */
package com.obvedex.legacy.expenses.startup.activate;

public class ActivationContract {

    public interface View {
        void setTitle(CharSequence title);
        void showToast(String message);
        void showToast(int resId);
        /**
         * The activity uses the third argument as the dialog tag.
         */
        void showActivatingDialog(int messageId, int dialogType, String dialogTag);
        void dismissActivationDialog();
        void closeWithSuccess();
        void cancelAndClose();
    }

    public interface Presenter {
        void onCreate(View view);
        void onDestroy();
        void onHomeClick();
        void onBackPressed();
        void onActivateWithManualEntryClick();
        void onActivateWithTranscriptionClick();
    }
}
