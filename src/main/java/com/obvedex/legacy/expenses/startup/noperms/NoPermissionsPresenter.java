/*
 * Backs the no-permissions screen. On creation it subscribes to the current organisation and shows
 * its name as the title, and keeps that organisation for later. A tap on the request button builds
 * an email about the organisation, the product class and the user, and passes it to the view. The
 * other taps finish the view with either a cancel or a logout result. The view reference and the
 * subscription exist only between onCreate and onDestroy.
 */
package com.obvedex.legacy.expenses.startup.noperms;

import android.content.Context;

import androidx.annotation.Nullable;

import com.obvedex.identity.IdentityIntegration;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.model.Organisation;
import com.obvedex.legacy.expenses.model.email.EmailWrapper;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.utils.AppInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class NoPermissionsPresenter implements NoPermissionsContract.Presenter {

    /**
     * Result code sent back on logout, so the caller can tell it apart from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_LOGOUT = 111;

    private final Context mContext;
    private final GetCurrentOrganisation getCurrentOrganisation;
    private final DataManager mDataManager;

    /**
     * Null before onCreate and after onDestroy, which is why the async callbacks in init check it.
     */
    @Nullable private NoPermissionsContract.View mView;

    /**
     * Starts out already disposed, so dispose in init or onDestroy does nothing when no
     * subscription exists yet.
     */
    private Disposable organisationDisposable = Disposables.disposed();

    /**
     * Stays null until the organisation loads, and stays null if the load fails;
     * onRequestPermissionsClick depends on this.
     */
    private Organisation currentOrganisation;

    @Inject
    public NoPermissionsPresenter(Context context,
                                  GetCurrentOrganisation getCurrentOrganisation,
                                  DataManager dataManager) {
        this.mContext = context;
        this.getCurrentOrganisation = getCurrentOrganisation;
        this.mDataManager = dataManager;
    }

    @Override
    public void onCreate(NoPermissionsContract.View view) {
        mView = view;
        init();
    }

    @Override
    public void onDestroy() {
        organisationDisposable.dispose();
        mView = null;
    }

    private void init() {
        // Ends any earlier subscription, so a second onCreate does not leave two loads updating
        // the title.
        organisationDisposable.dispose();
        organisationDisposable = getCurrentOrganisation.executeRx(Dispatchers.getMain().getImmediate())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                currentOrganisation -> {
                    this.currentOrganisation = currentOrganisation;
                    if (mView != null) {
                        mView.setTitle(currentOrganisation.getName());
                    }
                },
                e -> {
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
        // mView is not null-checked here, so this and the other click handlers must only run while
        // the view is attached.
        mView.cancelAndClose();
    }

    @Override
    public void onRequestPermissionsClick() {
        // If no organisation is known yet, or its load failed, the request button closes the
        // screen with a cancel result and builds no email.
        if (currentOrganisation == null) {
            onBackPressed();
            return;
        }

        // Stays empty when there is no cached initial data or it has no org settings.
        String productClass = "";
        InitialData data = mDataManager.getCachedInitialData();
        if (data != null && data.getOrgSettings() != null) {
            productClass = data.getOrgSettings().getProductClass();
        }

        EmailWrapper.Builder emailData = new EmailWrapper.Builder();
        emailData.setEmail(mContext.getString(R.string.expenses_email))
                .setEmailPickerTitle(mContext.getString(R.string.send_email_via))
                .setSubject(mContext.getString(R.string.request_permissions_email_subject))
                .setOrgName(currentOrganisation.getName())
                .setOrgShortCode(currentOrganisation.getShortCode())
                .setProductClass(productClass)
                        .setUserName(IdentityIntegration.internalRepository.getUserData().getFirstName()+" "+IdentityIntegration.internalRepository.getUserData().getLastName())
                .setUserAgent(AppInfoUtils.getUserAgentInfo(mContext));

        mView.showRequestPermissionsEmailIntent(emailData.build());
    }

    @Override
    public void onLogoutClick() {
        mView.cancelWithResult(RESULT_LOGOUT);
    }
}
