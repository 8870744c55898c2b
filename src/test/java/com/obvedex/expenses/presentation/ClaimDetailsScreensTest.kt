package com.obvedex.expenses.presentation

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.obvedex.expenses.dataModule
import com.obvedex.expenses.data.StubApi
import com.obvedex.expenses.data.StubApi.Companion.claimId
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.domainModule
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsFragment
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsFragment
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsResultContract
import com.obvedex.expenses.presentationModule
import com.obvedex.testing.StubServer
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs E1 and E6: a list opens a claim's details through its result contract, the screen shows the
 * claim with the approver's actions, approving ends with RESULT_OK for the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimDetailsScreensTest {
    @get:Rule
    val stub = StubServer()

    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun signIn(): StubApi {
        val api = StubApi(stub)
        startKoin {
            modules(
                dataModule(OkHttpClient(), app), domainModule, presentationModule(app),
                module(override = true) { factory<ExpensesApiAdapter> { api.adapter } }
            )
        }
        return api
    }

    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the main looper's clock too, so the status dialog's delays run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Opens the screen the contract starts, waits for [T] with its actions, and approves. */
    private inline fun <reified T : androidx.fragment.app.Fragment> approveThrough(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var toolbar: Toolbar
        idleUntil {
            val fragment = navHost.childFragmentManager.primaryNavigationFragment as? T
            fragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.also { toolbar = it }
                ?.menu?.findItem(R.id.menu_approve)?.isVisible == true
        }
        assertTrue(toolbar.menu.findItem(R.id.menu_decline).isVisible)
        assertFalse(toolbar.menu.findItem(R.id.menu_delete).isVisible)
        toolbar.menu.performIdentifierAction(R.id.menu_approve, 0)
        idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun `an expense claim is opened from its list and approved there`() {
        val api = signIn()
        val intent = ExpenseClaimDetailsResultContract().createIntent(app, claimId(2))
        val activity = approveThrough<ExpenseClaimDetailsFragment>(intent)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it.startsWith("POST") && it.endsWith("/approve/${claimId(2)}") })
    }

    @Test
    fun `a mileage claim is opened from its list and approved there`() {
        val api = signIn()
        val intent = MileageClaimDetailsResultContract().createIntent(app, claimId(11))
        val activity = approveThrough<MileageClaimDetailsFragment>(intent)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it.startsWith("POST") && it.endsWith("/approve/${claimId(11)}") })
    }
}
