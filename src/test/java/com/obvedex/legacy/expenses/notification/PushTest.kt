/*
 * Follows the push-notification path in the signed-in app: the services the app queues on start-up
 * are run one at a time as Android would, the registration service stores a notification endpoint
 * both in shared preferences and on the stub backend, and a Firebase messaging intent is then
 * handed to ExpensesMessagingService. Posted notifications are read from the shadow
 * NotificationManager. The @Before step must run before any service, since the messaging service
 * reads the process lifecycle that the start-up provider sets up. The second test shows that while
 * the editor has a claim open, a message about that same claim posts nothing and one about another
 * claim still posts.
 */
package com.obvedex.legacy.expenses.notification

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import androidx.startup.InitializationProvider
import com.obvedex.expenses.data.StubApi.Companion.claimId
import com.obvedex.legacy.expenses.LegacyExpensesApp
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.home.HomeActivity
import com.obvedex.legacy.expenses.notification.firebase.ExpensesMessagingService
import com.obvedex.legacy.expenses.notification.firebase.FcmForcedRefreshService
import com.obvedex.testing.AppTestBase
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest : AppTestBase() {
    /** Hands [intent] to the app's messaging service as Firebase would. */
    private fun firebase(intent: Intent) {
        // create then startCommand delivers the intent to onStartCommand; idle runs the work the
        // service posts to the main looper.
        Robolectric.buildService(ExpensesMessagingService::class.java, intent).create().startCommand(0, 1)
        idle()
    }

    /**
     * Extras shaped as a data message: sender, title, body and an expensesNotifications JSON
     * naming one claim and its status; the claim id decides whether an open editor takes the
     * message.
     */
    private fun message(claimId: String) = Intent("com.google.firebase.MESSAGING_EVENT").putExtras(Bundle().apply {
        putString("from", "sender-1")
        putString("title", "Claim returned")
        putString("body", "Carol returned your claim")
        putString("expensesNotifications", """{"expenses":[{"id":"$claimId","status":"Draft"}]}""")
    })

    /**
     * Every notification posted so far, read back through the Robolectric shadow.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The process lifecycle the messaging service reads, as the device's start-up provider (which Robolectric doesn't run) sets it up. */
    @Before
    fun processLifecycle() {
        // Creating the provider under the app's startup authority runs the androidx startup
        // initializers, which Robolectric skips on its own.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create("${app.packageName}.androidx-startup")
    }

    /** Runs the next service the app started of [type], as Android would. */
    private fun <T : Service> runStarted(type: Class<T>) {
        // Each nextStartedService call takes one queued service, so the sequence drops others
        // until one of the wanted type appears; waitFor retries while none has been started yet.
        val intent = waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name } }
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
        idle()
    }

    @Test
    fun `the splash's token refresh registers a notification endpoint and an incoming expense notification is shown`() {
        // The splash runs on sign-in and leads to Home; only after that are the start-up services
        // queued.
        awaitStarted(signedIn(), HomeActivity::class.java)
        // The splash refreshes the token; Firebase hands the new one to the messaging service, which registers it.
        runStarted(FcmForcedRefreshService::class.java)
        runStarted(ExpensesMessagingService::class.java)
        // The registration service sends the endpoint to the backend and saves its id under
        // ENDPOINT.
        runStarted(XeroRegistrationService::class.java)
        val endpoint = waitFor { (app as LegacyExpensesApp).component.sharedPreferences.getString(XeroRegistrationService.ENDPOINT, null) }
        // single() requires exactly one endpoint on the stub; its id must equal the saved one and
        // its application and environment the listed values.
        val held = appApi("v1/notifications/endpoint")["items"]!!.jsonArray.single().jsonObject
        assertEquals(listOf(endpoint, "expenses-android", "production"),
            listOf("endpointId", "application", "environment").map { held[it]!!.jsonPrimitive.content })

        firebase(message(claimId(1)))
        // Exactly one notification is posted.
        val shown = notifications.single()
        // The message's title and body extras appear as the notification's title and text.
        assertEquals("Claim returned", shown.extras.getString("android.title"))
        assertEquals("Carol returned your claim", shown.extras.getString("android.text"))
    }

    @Test
    fun `a notification about the claim open in the editor is handed to the editor, not shown`() {
        awaitStarted(signedIn(), HomeActivity::class.java)
        // setup runs the editor through create, start and resume, so it is the open editor for
        // claim 1.
        Robolectric.buildActivity(ExpenseEditActivity::class.java, ExpenseEditActivity.createIntent(app, claimId(1))).setup()
        firebase(message(claimId(1)))
        // The message about the open claim posts nothing.
        assertTrue(notifications.isEmpty())
        firebase(message(claimId(2)))
        // A message about a different claim is still posted.
        assertEquals(1, notifications.size)
    }
}
