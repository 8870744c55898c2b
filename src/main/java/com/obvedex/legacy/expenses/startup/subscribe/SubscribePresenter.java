/*
 * Drives the subscribe screen. onCreate stores the view and starts loading the current
 * organisation. When the organisation arrives on the main thread, the landing screen is shown and
 * the organisation is kept for building the subscribe link. Back, home, subscribe-return and
 * logout events are forwarded to the view as cancel, success or logout results. onDestroy disposes
 * the subscriptions and clears the view.
 */
package com.obvedex.legacy.expenses.startup.subscribe;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.infrastructure.domain.GetCurrentOrganisation;
import com.obvedex.legacy.expenses.model.Organisation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;

public class SubscribePresenter implements SubscribeContract.Presenter {

    /**
     * Passed to cancelWithResult on logout so the caller can tell logout apart from a plain
     * cancel.
     */
    public static final int RESULT_LOGOUT = 111;

    private static final String URL_SUBSCRIBE = "https://portal.example/account/V2/PricingPlan.aspx?sc=";

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    private SubscribeContract.View mView;

    private Organisation mCurrentOrg;
    /**
     * Starts as an already-disposed Disposable so init and onDestroy can call dispose without a
     * null check.
     */
    private Disposable organisationDisposable = Disposables.disposed();


    private final GetCurrentOrganisation getCurrentOrganisation;

    @Inject
    public SubscribePresenter(GetCurrentOrganisation getCurrentOrganisation) {
        this.getCurrentOrganisation = getCurrentOrganisation;
    }

    @Override
    public void onCreate(final SubscribeContract.View view) {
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
        // Disposing first means a repeated onCreate leaves only one organisation request running.
        organisationDisposable.dispose();
        organisationDisposable = getCurrentOrganisation.executeRx(Dispatchers.getMain().getImmediate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentOrganisation -> {
                    // Skips results that arrive after onDestroy has cleared the view.
                    if (mView != null) {
                        mCurrentOrg = currentOrganisation;
                        mView.showLandingScreen(R.string.subscribe_header, R.string.subscribe_description);
                    }
                }, throwable -> mView.cancelAndClose());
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
    public void onSubscribeClick() {
        // Clicks made before the organisation has loaded are ignored; after that, the link is the
        // fixed base address followed by the organisation's short code.
        if (mCurrentOrg == null) return;
        mView.subscribeOnWeb(URL_SUBSCRIBE + mCurrentOrg.getShortCode());
    }

    @Override
    public void onReturnedFromSubscribe() {
        mView.closeWithSuccess();
    }

    @Override
    public void onLogoutClick() {
        mView.cancelWithResult(RESULT_LOGOUT);
    }
}
