/*
 * Drives the activation screen. On creation it subscribes to the current organisation to set the
 * view's title. Either button sends org settings with the transcription flag set to the chosen
 * value. The reply is handled on the main thread: success stores the result and closes with OK,
 * while failure dismisses the dialog, logs and shows a toast, leaving the screen open. onDestroy
 * drops both subscriptions and releases the view, so it must follow onCreate.
 */
package com.obvedex.legacy.expenses.startup.activate;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.error.ErrorUtils;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.model.startup.OrgSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class ActivationPresenter implements ActivationContract.Presenter {

    private final GetCurrentOrganisation getCurrentOrganisation;
    private final DataManager mDataManager;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ActivationContract.View mView;

    /**
     * This starts out already disposed, so init can dispose it without a check even on the first
     * call.
     */
    private Disposable organisationDisposable = Disposables.disposed();

    @Inject
    public ActivationPresenter(GetCurrentOrganisation getCurrentOrganisation,
                               DataManager dataManager) {
        this.getCurrentOrganisation = getCurrentOrganisation;
        mDataManager = dataManager;
    }

    @Override
    public void onCreate(ActivationContract.View view) {
        mView = view;
        init();
    }

    @Override
    public void onDestroy() {
        mDisposable.clear();
        organisationDisposable.dispose();
        mView = null;
    }

    private void init() {
        // Disposing the previous subscription keeps a repeated onCreate from leaving two title
        // subscriptions alive.
        organisationDisposable.dispose();
        organisationDisposable =  getCurrentOrganisation.executeRx(Dispatchers.getMain().getImmediate()).observeOn(AndroidSchedulers.mainThread()).subscribe(organisation -> {
            if (mView != null) {
                mView.setTitle(organisation.getName());
            }
        }, e -> {
            if (mView != null) {
                mView.setTitle("");
            }
        });
    }

    @Override
    public void onHomeClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        mView.cancelAndClose();
    }

    @Override
    public void onActivateWithManualEntryClick() {
        onActivateClick(false);
    }

    @Override
    public void onActivateWithTranscriptionClick() {
        onActivateClick(true);
    }

    private void onActivateClick(final boolean activateWithTranscription) {
        mView.showActivatingDialog(R.string.activating_progress, 5, "Activation");
        // For example, the transcription button passes true, so the settings sent have
        // transcriptions enabled. Manual entry sends false.
        OrgSettings updatedOrgSettings = mDataManager.getOrgSettingsCopy();
        updatedOrgSettings.setHasTranscriptionsEnabled(activateWithTranscription);

        // The request is added to the composite so that onDestroy's clear cancels it while it is
        // still in flight. Neither handler then runs against a released view.
        mDisposable.add(mDataManager.changeOrgSettings(updatedOrgSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleActivationSuccess, this::handleActivationError));
    }

    private void handleActivationSuccess(OrgSettings result) {
        mDataManager.updateOrgSettings(result);
        mView.dismissActivationDialog();
        mView.showToast(R.string.activation_success);
        mView.closeWithSuccess();
    }

    private void handleActivationError(Throwable throwable) {
        mView.dismissActivationDialog();
        // No retry is made here. The user stays on the screen and can press a button again.
        ErrorUtils.logError("exp_5311", "Failed to activate org", throwable);
        mView.showToast(R.string.activation_failed);
    }
}
