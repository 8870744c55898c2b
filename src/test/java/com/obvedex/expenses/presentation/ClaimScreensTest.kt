package com.obvedex.expenses.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.obvedex.expenses.data.StubApi
import com.obvedex.expenses.data.StubApi.Companion.claimId
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.dataModule
import com.obvedex.expenses.domainModule
import com.obvedex.expenses.presentation.epoxy.models.CheckableTextModel
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsActivity
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsFragment
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsFragment
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditExistingDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditNewDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsFragment
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.status.StatusHistoryFragment
import com.obvedex.expenses.presentation.pickers.accountpicker.AccountPickerActivity
import com.obvedex.expenses.presentation.pickers.accountpicker.GetClaimAccount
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
 * Jobs E1, E5, E6, E7, E8 and E9 through their screens: a list opens a claim through its result contract,
 * the screen offers the signed-in user's actions, and the action ends with RESULT_OK for the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimScreensTest {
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

    /** Opens the screen [intent] starts, waits for [T] to offer [itemId], picks it and waits for the screen to close. */
    private inline fun <reified T : Fragment> pickThrough(intent: Intent, itemId: Int, check: (Menu) -> Unit = {}): Activity {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var toolbar: Toolbar
        idleUntil {
            val fragment = navHost.childFragmentManager.primaryNavigationFragment as? T
            fragment?.view?.findViewById<Toolbar>(R.id.toolbar)?.also { toolbar = it }
                ?.menu?.findItem(itemId)?.isVisible == true
        }
        check(toolbar.menu)
        toolbar.menu.performIdentifierAction(itemId, 0)
        idleUntil { activity.isFinishing }
        return activity
    }

    @Test
    fun `an expense claim is opened from its list and approved there`() {
        val api = signIn()
        val intent = ExpenseClaimDetailsResultContract().createIntent(app, claimId(2))
        val activity = pickThrough<ExpenseClaimDetailsFragment>(intent, R.id.menu_approve) { menu ->
            assertTrue(menu.findItem(R.id.menu_decline).isVisible)
            assertFalse(menu.findItem(R.id.menu_delete).isVisible)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it.startsWith("POST") && it.endsWith("/approve/${claimId(2)}") })
    }

    @Test
    fun `a mileage claim is opened from its list and approved there`() {
        val api = signIn()
        val intent = MileageClaimDetailsResultContract().createIntent(app, claimId(11))
        val activity = pickThrough<MileageClaimDetailsFragment>(intent, R.id.menu_approve)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it.startsWith("POST") && it.endsWith("/approve/${claimId(11)}") })
    }

    @Test
    fun `a new mileage claim is saved as a draft`() {
        val api = signIn()
        val intent = MileageClaimEditNewDetailsResultContract().createIntent(app, Unit)
        val activity = pickThrough<MileageClaimEditDetailsFragment>(intent, R.id.menu_save)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it == "POST /apiv2/emag/v2/expenses/save" })
    }

    @Test
    fun `a mileage claim is opened from its list for editing and saved`() {
        val api = signIn()
        val intent = MileageClaimEditExistingDetailsResultContract().createIntent(app, claimId(15))
        val activity = pickThrough<MileageClaimEditDetailsFragment>(intent, R.id.menu_save)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(api.calls.any { it == "POST /apiv2/emag/v2/expenses/save" })
    }

    /** Lays the list out on a phone-sized screen and taps its row at [position]. */
    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun `a mileage account is picked from the list`() {
        signIn()
        val intent = GetClaimAccount().createIntent(app, GetClaimAccount.GetClaimAccountParams(isMileage = true, selectedAccountId = null))
        val activity = Robolectric.buildActivity(AccountPickerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.content)
        val rows = { (list.adapter as EpoxyControllerAdapter).copyOfModels.filterIsInstance<CheckableTextModel>() }
        idleUntil { rows().isNotEmpty() }
        list.tap(rows().indexOfFirst { "Mileage Reimbursement" in it.title })
        val account = GetClaimAccount().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(activity.isFinishing)
        assertEquals("ac000000-0000-4000-8000-000000000498", account?.id)
    }

    @Test
    fun `a claim's status history opens from its details`() {
        signIn()
        val intent = ExpenseClaimDetailsResultContract().createIntent(app, claimId(4))
        val activity = Robolectric.buildActivity(ExpenseClaimDetailsActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil {
            (navHost.childFragmentManager.primaryNavigationFragment as? ExpenseClaimDetailsFragment)?.view
                ?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_status_history)?.isVisible == true
        }
        navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<Toolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.action_status_history, 0)
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is StatusHistoryFragment }
        val history = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.content)
        idleUntil { (history.adapter?.itemCount ?: 0) > 0 }
        assertTrue(history.adapter!!.itemCount >= 2)
    }
}
