package com.obvedex.legacy.expenses.notification;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvedex.legacy.expenses.LegacyExpensesApp;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.di.DaggerExpensesUiComponent;
import com.obvedex.legacy.expenses.di.ExpensesComponent;
import com.obvedex.legacy.expenses.di.ExpensesUiComponent;
import com.obvedex.legacy.expenses.di.ExpensesUiModule;
import com.obvedex.legacy.expenses.error.ErrorUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Service that creates a notification endpoint for the FCM token.
 */
public class XeroRegistrationService extends IntentService {

    private static final String TAG = XeroRegistrationService.class.getSimpleName();
    private static final String LOG_FCM_TOKEN = "log_fcm_token";
    private static final String LOG_NOTIFICATION_ENDPOINT = "notification_endpoint";

    public static final String EXTRA_FCM_TOKEN = "fcm_token";
    /**
     * SharedPreferences key for the endpoint id. A successful registration writes it and a failed
     * one removes it, so a failed attempt never leaves an older id behind.
     */
    public static final String ENDPOINT = "xero_expenses_push_endpoint";

    @Inject
    DataManager mDataManager;
    @Inject
    SharedPreferences mSharedPreferences;

    /**
     * Holds the createEndpoint subscription so that onDestroy can dispose of it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ExpensesUiComponent mBaseUiComponent;

    /**
     * A constructor is required, and must call the super IntentService(String)
     * constructor with a name for the worker thread.
     */
    public XeroRegistrationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to finish here because onHandleIntent uses mDataManager and
        // mSharedPreferences, and both stay null until inject runs.
        mBaseUiComponent = initUiComponent();
        mBaseUiComponent.inject(this);
    }

    /**
     * The IntentService calls this method from the default worker thread with
     * the intent that started the service. When this method returns, IntentService
     * stops the service, as appropriate.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Null when the intent has no token extra. It is passed to createEndpoint as it is.
        String fcmToken = intent.getStringExtra(EXTRA_FCM_TOKEN);
        Log.d(LOG_FCM_TOKEN, "fcm token received after user logs in");

        mDisposable.add(mDataManager.createEndpoint(fcmToken)
                .subscribe(notificationEndpoint -> {
                    String endpointId = notificationEndpoint.getEndpointId();
                    // apply() writes to disk asynchronously. Readers in the same process still see
                    // the new id straight away.
                    mSharedPreferences.edit().putString(ENDPOINT, endpointId).apply();
                    Log.d(LOG_NOTIFICATION_ENDPOINT, "Notification endpoint id: " + endpointId);
                }, e -> {
                    ErrorUtils.logError("exp_4000", "Error while creating Endpoint.", e);
                    // clear saved key in shared preference when error when creating endpoint
                    mSharedPreferences.edit().remove(ENDPOINT).apply();
                }));
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Protected so a subclass can supply a different component before injection.
     */
    protected ExpensesUiComponent initUiComponent() {
        // The application must be a LegacyExpensesApp, otherwise this cast throws
        // ClassCastException.
        ExpensesComponent component = ((LegacyExpensesApp) getApplication()).getComponent();
        return DaggerExpensesUiComponent.builder()
                .expensesComponent(component)
                .expensesUiModule(new ExpensesUiModule())
                .build();
    }

    /**
     * Starts the service from another Service, carrying the token under EXTRA_FCM_TOKEN.
     */
    public static void start(Service service, String fcmToken) {
        Intent intent = new Intent(service, XeroRegistrationService.class);
        intent.putExtra(EXTRA_FCM_TOKEN, fcmToken);
        service.startService(intent);
    }
}
