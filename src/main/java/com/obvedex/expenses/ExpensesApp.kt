package com.obvedex.expenses

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvedex.expenses.R
import com.obvedex.identity.IdentityEnvironment
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.IdentityIntegrationConfig
import com.obvedex.identity.TimeoutLockStrategy
import com.obvedex.legacy.expenses.LegacyExpensesApp
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ExpensesApp : LegacyExpensesApp() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ExpensesApp)
            // The data module is handed the legacy component's OkHttpClient, so component must be
            // usable once super.onCreate() has returned.
            modules(
                dataModule(component.expenseApiFactory.getOkHttpClient(), this@ExpensesApp),
                domainModule,
                presentationModule(this@ExpensesApp)
            )
        }
        // Crash collection is switched on at runtime on every launch, whatever the build flavor.
        FirebaseCrashlytics.getInstance()
            .apply { setCrashlyticsCollectionEnabled(true) }
        // hasStgResponse is true only for the qa flavor, matched ignoring case. The app lock uses
        // LOCK_TIMEOUT of inactivity before locking.
        IdentityIntegration.install(this, IdentityIntegrationConfig(
            applicationNameString = R.string.app_name,
            applicationName = "xero-expenses-identity",
            production = IdentityEnvironment(
                name = "Production",
                clientId = "YOUR_CLIENT_ID",
                identityBaseUrl = "https://identity.example",
                scopes = listOf("xero_business_mobile-api"),
                baseUrls = mapOf(
                    "touch" to "https://touch.example"
                )
            ),
            others = listOf(
                IdentityEnvironment(
                    name = "Livestage6",
                    clientId = "YOUR_CLIENT_ID",
                    identityBaseUrl = "https://integration-identity.uat.example",
                    scopes = listOf("xero_business_mobile-api"),
                    baseUrls = mapOf(
                        "touch" to "https://touch.livestage6.test.example"
                    )
                ),
                IdentityEnvironment(
                    name = "Mobile",
                    clientId = "YOUR_CLIENT_ID",
                    identityBaseUrl = "https://identity.mobile-test.example",
                    scopes = listOf("xero_business_mobile-api"),
                    baseUrls = mapOf(
                        "touch" to "https://touch.mobile-test.example"
                    )
                )
            ),
            hasStgResponse = BuildConfig.FLAVOR.equals("qa", ignoreCase = true),
            lockStrategy = TimeoutLockStrategy(this@ExpensesApp, LOCK_TIMEOUT)
        ))
        Timber.plant(TimberReleaseTree())
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
    }

    companion object {
        /**
         * Five minutes as a millisecond count, 5 × 60 × 1000 = 300000, the unit
         * TimeoutLockStrategy is given here.
         */
        private val LOCK_TIMEOUT = TimeUnit.MINUTES.toMillis(5)
    }
}
