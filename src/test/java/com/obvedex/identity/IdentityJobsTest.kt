/*
 * Drives the identity integration end to end under Robolectric, with one test per job a user or
 * the app performs. The jobs are signing in, picking a debug environment, locking after time away
 * and unlocking with the device credential, logging out, signing in again after a refused refresh,
 * managing the lock method, and calling the API. Each test first calls install(), which points the
 * integration at the stub server and records listener callbacks in events. It then plays the host,
 * the identity screens and the browser through the IdentityTestBase helpers, and checks the
 * outcome in the repository, storage, the stub's endpoints and events.
 */
package com.obvedex.identity

import android.app.Application
import android.app.KeyguardManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.IdentityLoginActivity
import com.obvedex.identity.integration.R
import com.obvedex.identity.ui.main.IdentityIntegrationActivity
import com.obvedex.identity.ui.main.IdentityResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentityJobsTest : IdentityTestBase() {

    @Test
    fun `sign in and keep me signed in gives Success with the user and stores the token`() {
        install()
        val result = signIn(host())

        assertTrue(result is IdentityResult.Success)
        assertEquals(ALICE, IdentityIntegration.repository.getUserData()?.userId)
        assertTrue(IdentityIntegration.repository.getTokenData()!!.accessToken.isNotEmpty())
        // signIn presses rememberMeButton by default, and that choice is stored as UNLOCKED.
        assertEquals(LockMethod.UNLOCKED, IdentityIntegration.repository.getLockMethod())
        assertEquals(listOf("login $ALICE"), events)
    }

    @Test
    fun `the environment chosen in debug is the one signed in to, and it is kept`() {
        // In debug the identity screen shows the environment selector dialog before the login page
        // is started.
        install(debug = true)
        val host = host()
        host.launch(IdentityIntegration.login())
        val (_, identity) = started(host, IdentityIntegrationActivity::class.java)
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.environmentSelector)
        // A RecyclerView inside a dialog has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        val (_, login) = started(identity, IdentityLoginActivity::class.java)
        val browser = waitFor { shadowOf(login.get()).nextStartedActivity }
        assertTrue(browser.dataString!!.startsWith("http://localhost:${stub.port}/identity/connect/authorize?"))
        // Installing again reads the choice back from storage, which proves it was kept and not
        // just held in memory.
        install(debug = true)
        assertEquals("Local", IdentityCore.config.selectedEnvironment.id)
    }

    @Test
    fun `after five minutes away the app locks and the device credential unlocks it`() {
        // The device credential is offered only on a secure device, so the keyguard is marked
        // secure before lockDeviceButton is pressed.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        install(lockStrategy = TimeoutLockStrategy(app, Duration.ofMinutes(5).toMillis()))
        val host = host()
        signIn(host, R.id.lockDeviceButton)

        host.pause()
        // Six minutes on the main looper's clock is past the five-minute timeout, so the next
        // resume must lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        host.resume()
        val (_, lock) = started(host, IdentityIntegrationActivity::class.java)
        assertTrue(IdentityIntegration.internalRepository.isApplicationLocked())
        // The biometric prompt is shown after the lock screen starts, so the test waits for it
        // rather than reading it at once.
        waitFor { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        waitFor { lock.get().takeIf { it.isFinishing } }
        assertFalse(IdentityIntegration.internalRepository.isApplicationLocked())
        assertEquals("unlock DEVICE", events.last())
    }

    @Test
    fun `log out clears the user, revokes the refresh token and tells the listeners`() {
        install()
        val host = host()
        signIn(host)
        val refreshToken = IdentityIntegration.repository.getTokenData()!!.refreshToken
        // Setting the locked flag first lets the test check that logout clears it too.
        IdentityIntegration.internalRepository.setApplicationLocked(true)

        val result = host.launch(IdentityIntegration.logout())

        assertTrue(result() is IdentityResult.Success)
        assertNull(IdentityIntegration.repository.getTokenData())
        // A fresh SharedPreferencesStorage reads what was written to disk, so this checks that the
        // lock method was removed and not just hidden by the repository.
        assertNull(SharedPreferencesStorage(app).getLockMethod())
        assertFalse(IdentityIntegration.internalRepository.isApplicationLocked())
        assertEquals("logout $ALICE", events.last())
        // The revocation is checked by polling introspection of the old refresh token, because it
        // can land after logout has returned its result.
        waitFor { provider("introspect", "token" to refreshToken).takeIf { it.contains("\"active\":false") } }
    }

    @Test
    fun `after a refused token refresh the user signs in again as the same user`() {
        install()
        val host = host()
        signIn(host)
        expireStoredToken()
        // Revoking the refresh token at the provider makes the refresh that follows the expired
        // token fail, so the call ends in 401 and the error screen is started on the host.
        provider("revocation", "token" to IdentityIntegration.repository.getTokenData()!!.refreshToken)

        val response = apiClient().newCall(organisations()).execute()
        assertEquals(401, response.code)
        val (request, error) = started(host, IdentityIntegrationActivity::class.java)
        error.get().findViewById<View>(R.id.errorLoginAgainButton).performClick()
        // No login hint is passed, so the stub signs in its default user, the same one who was
        // signed in before.
        browserSignIn(error)

        assertTrue(shadowOf(waitFor { error.get().takeIf { it.isFinishing } }).resultIntent
            .getParcelableExtra<IdentityResult>("EXTRA_IDENTITY_RESULT") is IdentityResult.Success)
        // A new client succeeds, which shows that the tokens stored by the repeated sign-in are
        // used.
        assertTrue(apiClient().newCall(organisations()).execute().isSuccessful)
    }

    @Test
    fun `the lock method is listed, read and changed through the repository`() {
        install()
        signIn(host())
        val repository = IdentityIntegration.repository

        // On a device that is not secure, DEVICE is missing from the list and putLockMethod
        // refuses it with IllegalArgumentException.
        assertEquals(listOf(LockMethod.UNLOCKED, LockMethod.PASSWORD), repository.getAllAvailableLockMethods())
        assertThrows(IllegalArgumentException::class.java) { repository.putLockMethod(LockMethod.DEVICE) }
        repository.putLockMethod(LockMethod.PASSWORD)
        assertEquals(LockMethod.PASSWORD, repository.getLockMethod())

        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        repository.putLockMethod(LockMethod.DEVICE)
        assertEquals(LockMethod.DEVICE, repository.getLockMethod())
    }

    @Test
    fun `calls go to the selected environment with the Bearer token, refreshed first when expired`() {
        // The client is built before install(), so its interceptors must read the configuration
        // when each call is made, not when the client is built.
        val client = apiClient()
        install()
        signIn(host())
        // Only the stored expiry moves into the past, so the interceptor must refresh before
        // sending; the returned value is the old access token, kept for comparison.
        val expired = expireStoredToken()

        val response = client.newCall(organisations()).execute()

        assertEquals(200, response.code)
        // organisations() targets localhost:8080, and EnvironmentSelectorInterceptor replaced that
        // with the production "touch" URL on the stub.
        assertEquals("127.0.0.1:${stub.port}", "${response.request.url.host}:${response.request.url.port}")
        val fresh = IdentityIntegration.repository.getTokenData()!!.accessToken
        assertNotEquals(expired, fresh)
        assertEquals("Bearer $fresh", response.request.header("Authorization"))
    }
}
