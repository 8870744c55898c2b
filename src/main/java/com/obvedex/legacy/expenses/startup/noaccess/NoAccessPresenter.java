/*
 * Drives the screen shown when the user lacks access. It sets the title from the current
 * organisation and fills a header and description chosen from the cached initial data. Back, home
 * and logout each close the screen with a result. The view must be attached by onCreate before
 * other calls, and onDestroy disposes the title subscription and releases the view.
 */
package com.obvedex.legacy.expenses.startup.noaccess;

import android.content.Context;
import android.content.res.Resources;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.model.startup.InitialData;
import com.obvedex.legacy.expenses.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class NoAccessPresenter implements NoAccessContract.Presenter {
    /**
     * Passed to cancelWithResult when logout is clicked. Back and home use cancelAndClose instead.
     */
    public static final int RESULT_LOGOUT = 111;

    private final Context mContext;
    private final DataManager mDataManager;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final GetCurrentOrganisation getCurrentOrganisation;
    private NoAccessContract.View mView;

    private Disposable organisationDisposable = Disposables.disposed();

    @Inject
    public NoAccessPresenter(Context context, GetCurrentOrganisation getCurrentOrganisation, DataManager dataManager) {
        mContext = context;
        this.getCurrentOrganisation = getCurrentOrganisation;
        mDataManager = dataManager;
    }

    @Override
    public void onCreate(NoAccessContract.View view) {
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
        // This starts out already disposed, so this call only matters on a repeated onCreate.
        // There it stops a second title subscription.
        organisationDisposable.dispose();
        organisationDisposable = getCurrentOrganisation.executeRx(Dispatchers.getMain().getImmediate()).observeOn(AndroidSchedulers.mainThread()).subscribe(organisation -> {
            if (mView != null) {
                mView.setTitle(organisation.getName());
            }
        }, e -> {
            if (mView != null) {
                mView.setTitle("");
            }
        });

        InitialData data = mDataManager.getCachedInitialData();
        if (data != null) {
            // A user whose permissions report errors gets the generic text, because passing null
            // makes setDisplayText skip the subscriber-specific strings.
            if (data.getAppUser() != null && data.getAppUser().getPermissions() != null && data.getAppUser().getPermissions().hasErrors()) {
                setDisplayText(null);
            } else {
                // A missing subscriber gives an empty name, which also falls back to the generic
                // header and description.
                setDisplayText(data.getSubscriber() != null ? data.getSubscriber().getDisplayName() : "");
            }
        } else { // something went wrong, just cancel this flow.
            // Without cached data there is nothing to show, so the screen closes as cancelled
            // straight away.
            mView.cancelAndClose();
        }
    }

    private void setDisplayText(String orgName) {
        Resources resources = mContext.getResources();
        String header = resources.getString(R.string.no_access_generic_header);
        String description = resources.getString(R.string.no_access_generic_description);

        // For example, a subscriber named "Blue Team" gives a header formatted with that name plus
        // the contact-subscriber description. A null or empty name keeps both generic strings.
        if (!TextUtils.isEmpty(orgName)) {
            header = resources.getString(R.string.no_access_contact_subscriber_header, orgName);
            description = resources.getString(R.string.no_access_contact_subscriber_description);
        }

        // Header and description are set together on every call, whichever branch chose them.
        mView.setSetupHeader(header);
        mView.setSetupDescription(description);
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
    public void onLogoutClick() {
        mView.cancelWithResult(RESULT_LOGOUT);
    }
}
