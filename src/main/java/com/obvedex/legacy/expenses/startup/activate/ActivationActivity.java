/*
 * Hosts the activation screen. It injects its presenter, sends the two activation buttons and the
 * home action to it, and carries out the presenter's requests to show or dismiss a progress dialog
 * and to finish with a result. Injection happens before onCreate wires anything. The presenter is
 * told of destruction before the dialog is dismissed.
 */
package com.obvedex.legacy.expenses.startup.activate;

import android.os.Bundle;
import android.view.MenuItem;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog;

import javax.inject.Inject;

public class ActivationActivity extends BaseExpensesActivity
        implements ActivationContract.View, LegacyStatusDialog.StatusDialogClickListener {

    @Inject
    ActivationContract.Presenter mPresenter;

    private LegacyStatusDialog mActivationDialog;

    @Override
    public String getActivityName() {
        return ActivationActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the listeners and mPresenter.onCreate below, because both use
        // mPresenter.
        initUiComponent().inject(this);

        findViewById(R.id.btn_activate_enable_transcription)
                .setOnClickListener(view -> mPresenter.onActivateWithTranscriptionClick());

        findViewById(R.id.btn_activate_manual_entry)
                .setOnClickListener(view -> mPresenter.onActivateWithManualEntryClick());

        mPresenter.onCreate(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_activate;
    }

    @Override
    public void onDestroy() {
        // Presenter teardown comes first, so its subscriptions are disposed and its view reference
        // is cleared before the dialog goes away. Any dialog still showing is then dismissed so it
        // does not outlive the activity.
        mPresenter.onDestroy();
        dismissActivationDialog();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showActivatingDialog(final int messageId, final int dialogType, final String dialogTag) {
        // Dismissing first keeps repeated calls from stacking dialogs. The old reference is then
        // replaced by the new dialog.
        dismissActivationDialog();

        mActivationDialog = new LegacyStatusDialog(this, dialogType, dialogTag);
        // The click listener is registered, but both callbacks below do nothing.
        mActivationDialog.setContentText(getString(messageId))
                .setStatusDialogClickListener(this)
                .setCancelable(false);

        mActivationDialog.show();
    }

    @Override
    public void dismissActivationDialog() {
        if (mActivationDialog != null && mActivationDialog.isShowing()) {
            mActivationDialog.dismiss();
        }
    }

    @Override
    public void closeWithSuccess() {
        // The caller gets RESULT_OK as its activity result. cancelAndClose reports RESULT_CANCELED
        // the same way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelAndClose() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onConfirmClick(LegacyStatusDialog dialog, int type, String action) {
        // not required
    }

    @Override
    public void onCancelClick(LegacyStatusDialog dialog, int type, String action) {
        // not required
    }
}
