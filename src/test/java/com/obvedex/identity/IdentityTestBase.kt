package com.obvedex.identity

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import com.obvedex.identity.core.android.IdentityLoginActivity
import com.obvedex.identity.error.IdentityErrorHandler
import com.obvedex.identity.integration.R
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.testing.StubServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: installs the integration against the stub provider and plays the user and the
 * browser: it opens the authorize URL that IdentityLoginActivity starts, follows it on the stub and
 * hands the redirect back to the activity.
 */
abstract class IdentityTestBase(pointApp: Boolean = false) {
    @get:Rule
    val stub = StubServer(pointApp)

    val app: Application get() = RuntimeEnvironment.getApplication()
    val events = mutableListOf<String>()
    val http = OkHttpClient.Builder().followRedirects(false).build()

    fun install(
        debug: Boolean = false,
        lockStrategy: LockStrategy? = null,
        errorHandler: IdentityErrorHandler? = null
    ) {
        val local = stub.identityUrl.replace("127.0.0.1", "localhost")
        IdentityIntegration.install(app, IdentityIntegrationConfig(
            applicationName = com.obvedex.expenses.R.string.app_name,
            redirectScheme = redirectScheme(),
            productionEnvironment = IdentityEnvironment("Production", "client-1", stub.identityUrl, listOf("api"), mapOf("touch" to stub.apiUrl)),
            debugEnvironments = listOf(IdentityEnvironment("Local", "client-1", local, listOf("api"), mapOf("touch" to local.removeSuffix("/identity")))),
            lockStrategy = lockStrategy,
            identityErrorHandler = errorHandler,
            debug = debug
        ))
        IdentityIntegration.authListeners.clear()
        IdentityIntegration.authListeners += object : IdentityAuthListener {
            override fun onLogin(userId: String) { events += "login $userId" }
            override fun onLogout(userId: String) { events += "logout $userId" }
            override fun onUnlock(lockMethod: LockMethod) { events += "unlock $lockMethod" }
        }
    }

    /** The scheme of the login screen's redirect filter, which the build takes from the app's configuration. */
    private fun redirectScheme(): String = shadowOf(app.packageManager)
        .getIntentFiltersForActivity(ComponentName(app, IdentityLoginActivity::class.java)).first { it.countDataSchemes() > 0 }.getDataScheme(0)

    /** The app's launcher stand-in, which starts the identity contracts. */
    fun host(): Controller {
        val component = ComponentName(app, ComponentActivity::class.java)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return Robolectric.buildActivity(ComponentActivity::class.java).setup()
    }

    fun <O> Controller.launch(contract: ActivityResultContract<Unit, O>): () -> O? {
        var result: O? = null
        (get() as ComponentActivity).activityResultRegistry.register("request-${System.nanoTime()}", contract) { result = it }.launch(Unit)
        idle()
        return { result }
    }

    /** Builds the activity that [caller] started (waiting for it); the caller goes to the background meanwhile. */
    fun <T : Activity> started(caller: Controller, type: Class<T>): Pair<Intent, ActivityController<T>> {
        val intent = waitFor { shadowOf(caller.get()).nextStartedActivity }
        assertEquals(type.name, intent.component?.className)
        caller.pause()
        return intent to Robolectric.buildActivity(type, intent).setup()
    }

    /** Hands a finished activity's result back to its caller, which resumes, and destroys it. */
    fun finish(request: Intent, controller: Controller, caller: Controller) {
        val activity = waitFor { controller.get().takeIf { it.isFinishing } }
        shadowOf(caller.get()).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        controller.pause()
        caller.resume()
        controller.stop().destroy()
        idle()
    }

    /** Signs in on the stub through the login screen that [caller] started; [user] is the login hint. */
    fun browserSignIn(caller: Controller, user: String? = null) {
        val (request, login) = started(caller, IdentityLoginActivity::class.java)
        val browser = waitFor { shadowOf(login.get()).nextStartedActivity }
        val authorize = browser.dataString + (user?.let { "&login_hint=$it" } ?: "")
        val location = http.newCall(Request.Builder().url(authorize).build()).execute().use { it.header("Location")!! }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(IdentityLoginActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
        login.pause().newIntent(redirect).resume()
        finish(request, login, caller)
    }

    /** The whole sign-in as the app starts it: login, the browser, then the lock method button. */
    fun signIn(host: Controller, lockButton: Int = R.id.rememberMeButton, user: String? = null): Any? {
        val result = host.launch(IdentityIntegration.login())
        val (request, identity) = started(host, IdentityIntegrationActivity::class.java)
        browserSignIn(identity, user)
        identity.get().findViewById<View>(lockButton).performClick()
        if (lockButton == R.id.dontRememberMeButton) clickDialog(AlertDialog.BUTTON_POSITIVE)
        finish(request, identity, host)
        return result()
    }

    fun clickDialog(button: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        check(dialog.isShowing)
        dialog.getButton(button).performClick()
        idle()
    }

    fun provider(path: String, vararg form: Pair<String, String>) = http.newCall(Request.Builder()
        .url("${stub.identityUrl}/connect/$path")
        .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        .build()).execute().use { it.body!!.string() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.nanoTime() + 20_000_000_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    companion object {
        const val ALICE = "a11ce000-0000-4000-8000-000000000001"
        const val BOB = "bob.claimant@example.test"
    }
}

typealias Controller = ActivityController<out Activity>

/** The app's API client: both identity interceptors, and a base URL the selector replaces. */
fun apiClient() = OkHttpClient.Builder()
    .addInterceptor(EnvironmentSelectorInterceptor("touch"))
    .addInterceptor(IdentityAuthenticationInterceptor())
    .build()

fun organisations() = Request.Builder()
    .url("http://localhost:8080/apiv2/organisations?includeAllOrganisations=true&page=1&pageSize=15").build()

/** Moves the stored access token's expiry into the past; returns that token. */
fun IdentityTestBase.expireStoredToken(): String {
    val stored = SharedPreferencesStorage(app).getCurrentIdentityToken()!!
    IdentityIntegration.internalRepository.putIdentityToken(stored.copy(tokenData = stored.tokenData.copy(expiresAt = 0)))
    return stored.tokenData.accessToken
}
