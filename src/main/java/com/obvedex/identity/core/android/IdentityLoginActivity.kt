/*
 * Runs the browser-based login. It reads an entry state from its intent, hands that state to
 * IdentityLoginViewModel, opens each URL the view model publishes in a Custom Tab, and passes the
 * redirect from onNewIntent back to the view model. Results that the view model emits finish the
 * activity through IdentityLoginContract.deliverResult. The browser package is kept in private
 * SharedPreferences: the browser that returns a result is remembered, while a cancel or an unnamed
 * browser stores the empty marker, so the next launch shows the chooser.
 */
package com.obvedex.identity.core.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityLoginCancelled
import com.obvedex.identity.core.R
import java.util.UUID

public class IdentityLoginActivity : AppCompatActivity() {
    /**
     * Lazy, so getSharedPreferences only runs on first use, after the activity has a context.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * SavedStateViewModelFactory gives the view model a SavedStateHandle bound to this activity,
     * so its state can outlive recreation.
     */
    private val viewModel: IdentityLoginViewModel by lazy {
        ViewModelProvider(
            owner = this,
            factory = SavedStateViewModelFactory(
                application = application,
                owner = this
            )
        ).get(IdentityLoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_identity_login)
        // Forces the window to full width and height, whatever size the theme would give it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        findViewById<Button>(R.id.cancelButton).setOnClickListener {
            viewModel.onBackPressed()
        }

        // If the intent has no ARG_STATE extra, initialise receives null.
        viewModel.initialise(intent?.getParcelableExtra(ARG_STATE))

        // Null emissions are skipped. A cancellation clears the stored browser before the result
        // is delivered, so the next login offers the chooser instead of reopening the same
        // browser.
        viewModel.result.observe(this) { result ->
            if (result == null) return@observe
            if (result is IdentityLoginResult.Error && result.throwable is IdentityLoginCancelled) {
                setPackageForCustomTabs(SHARED_PREFS_NO_PACKAGE)
            }
            IdentityLoginContract.deliverResult(this, result)
        }

        viewModel.launchUrl.observe(this) { startUrl ->
            if (startUrl == null) return@observe
            launchUrl(startUrl)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            getAttributeResourceId(android.R.attr.activityCloseEnterAnimation),
            getAttributeResourceId(android.R.attr.activityCloseExitAnimation),
        )
    }

    private fun launchUrl(startUrl: String) {
        try {
            // Called before the tab is built and launched; if anything after this throws, the
            // catch still delivers an Error and finishes.
            viewModel.onUrlLaunched()

            val backgroundColor = ContextCompat.getColor(
                /* context = */ this,
                /* id = */ android.R.color.white,
            )
            val intent = CustomTabsIntent.Builder()
                .setToolbarColor(backgroundColor)
                .setNavigationBarColor(backgroundColor)
                .build()

            // Null means no stored or usable package, so setPackage is skipped and Android picks
            // or asks for a handler; the event then reports "Unknown".
            val customTabPackage = getPackageForCustomTabs()
            if (customTabPackage == null) {
                IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.BrowserOpened("Unknown"))
                IdentityCore.androidRuntime.logger.debug("Launching Custom Tabs (User selected)")
            } else {
                IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.BrowserOpened(customTabPackage))
                IdentityCore.androidRuntime.logger.debug("Launching Custom Tabs (${customTabPackage})")

                // Pins the tab to the remembered browser.
                intent.intent.setPackage(customTabPackage)
            }

            intent.launchUrl(this, Uri.parse(startUrl))
        } catch (e: Throwable) {
            IdentityLoginContract.deliverResult(this, IdentityLoginResult.Error(e))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The browser that returned the result is remembered for the next launch
        val browserName = intent?.getStringExtra("com.android.browser.application_id")
        // A missing extra stores the empty marker, so the next getPackageForCustomTabs returns
        // null.
        setPackageForCustomTabs(browserPackageName = browserName ?: SHARED_PREFS_NO_PACKAGE)

        IdentityCore.androidRuntime.eventListener.onEvent(IdentityEvent.BrowserResult(browserName ?: "Unknown"))
        IdentityCore.androidRuntime.logger.debug("Received result from Custom Tabs (${browserName ?: "Unknown"})")

        // The redirect URI is intent.data; null is passed on when the intent or its data is
        // absent.
        viewModel.onResultReceived(intent?.data)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from the Custom Tab.
        viewModel.processState()
    }

    override fun onBackPressed() {
        // super is not called, so the default finish does not happen here; what follows depends on
        // the view model.
        viewModel.onBackPressed()
    }

    /**
     * Returns the saved browser package if it is still installed and enabled,
     * or null to let the user pick a browser.
     */
    private fun getPackageForCustomTabs(): String? {
        // With no saved value, Chrome is tried first.
        val result = sharedPreferences.getString(
            /* key = */ SHARED_PREFS_KEY,
            /* defValue = */ CHROME_PACKAGE,
        ) ?: CHROME_PACKAGE

        if (result == SHARED_PREFS_NO_PACKAGE) {
            return null
        }

        // getApplicationEnabledSetting throws for a package that is not installed; runCatching
        // turns that into null. Only the DEFAULT and ENABLED states keep the package. For example,
        // a stored "com.android.chrome" in state DEFAULT is returned, while the same package when
        // disabled or uninstalled gives null.
        return runCatching { packageManager.getApplicationEnabledSetting(result) }
            .getOrNull()
            .let { setting ->
                when (setting) {
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> result
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> result
                    else -> null
                }
            }
    }

    /**
     * apply writes in the background without blocking the UI thread.
     */
    private fun setPackageForCustomTabs(browserPackageName: String) {
        sharedPreferences.edit()
            .putString(SHARED_PREFS_KEY, browserPackageName)
            .apply()
    }

    companion object {
        private const val CHROME_PACKAGE = "com.android.chrome"

        private const val SHARED_PREFS_NAME = "com.obvedex.identity.core.android.IdentityLoginActivity"
        private const val SHARED_PREFS_KEY =
            "com.obvedex.identity.core.android.IdentityLoginActivity.SharedPrefsKey"
        /**
         * The empty marker differs from a missing key: a missing key falls back to Chrome, while
         * the marker means the user chooses.
         */
        private const val SHARED_PREFS_NO_PACKAGE = ""

        private const val ARG_STATE = "IdentityLoginActivity.ARG_STATE"

        /**
         * Three 36-character UUID strings are joined into a 108-character random verifier.
         */
        private fun createVerifier(): String {
            return UUID.randomUUID().toString()
                .plus(UUID.randomUUID().toString())
                .plus(UUID.randomUUID().toString())
        }

        /**
         * Each call builds a new Entry, so every login gets a fresh verifier; the client id and
         * scopes come from the selected environment.
         */
        internal fun getIntent(context: Context) = Intent(context, IdentityLoginActivity::class.java).apply {
            putExtra(
                ARG_STATE,
                IdentityLoginState.Entry(
                    verifier = createVerifier(),
                    clientId = IdentityCore.config.selectedEnvironment.clientId,
                    redirectScheme = IdentityCore.androidRuntime.redirectScheme,
                    scopes = IdentityCore.config.selectedEnvironment.scopes,
                )
            )
        }
    }
}

/**
 * Resolves a theme attribute to its resource id; an unresolved attribute leaves the TypedValue's
 * resourceId at 0.
 */
private fun Activity.getAttributeResourceId(@AttrRes attr: Int) = TypedValue().apply {
    theme.resolveAttribute(
        /* resid = */ attr,
        /* outValue = */ this,
        /* resolveRefs = */ true
    )
}.resourceId
