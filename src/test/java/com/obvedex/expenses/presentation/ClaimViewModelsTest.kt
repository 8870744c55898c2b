package com.obvedex.expenses.presentation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.obvedex.expenses.dataModule
import com.obvedex.expenses.data.StubApi
import com.obvedex.expenses.data.StubApi.Companion.claimId
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.domainModule
import com.obvedex.expenses.presentation.epoxy.models.ExpenseErrorModel
import com.obvedex.expenses.presentation.features.expenses.view.ActionType
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsController
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsViewModel
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsViewModel
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.LCE
import com.obvedex.expenses.presentationModule
import com.obvedex.testing.StubServer
import java.text.SimpleDateFormat
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The claim view models as the app's Koin modules build them, on the stub API (Harbour Bikes):
 * detail state, the actions the permissions allow, approve/decline with validation first, the
 * decline message, and the mileage editor's dirty tracking and validation before saving.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClaimViewModelsTest {
    @get:Rule
    val stub = StubServer()

    private lateinit var api: StubApi
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun signIn(email: String = StubApi.ALICE) {
        api = StubApi(stub, email)
        startKoin {
            modules(
                dataModule(OkHttpClient(), app), domainModule, presentationModule(app),
                // The app's adapter, on a client that reaches the stub as the signed-in user.
                module(override = true) { factory<ExpensesApiAdapter> { api.adapter } }
            )
        }
    }

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> viewModel(id: String?): T = GlobalContext.get().get { parametersOf(id) }

    /** Runs the main looper until the state is loaded (or failed) and passes [done]. */
    private fun <S> LiveData<LCE<S>>.await(done: (LCE<S>) -> Boolean = { true }): LCE<S> {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = value
            if ((state is LCE.Content || state is LCE.Error) && done(state)) return state
            check(System.currentTimeMillis() < end) { "timed out at $state" }
            Thread.sleep(10)
        }
    }

    private fun <S> LiveData<LCE<S>>.content(done: (S) -> Boolean = { true }): S =
        (await { it is LCE.Content && done(it.content) } as LCE.Content).content

    private fun date(text: String) = SimpleDateFormat("yyyy-MM-dd").parse(text)!!

    @Test
    fun `expense claim details hold the claim, its lock dates and the approver's actions`() {
        signIn()
        val submitted = viewModel<ExpenseClaimDetailsViewModel>(claimId(2)).state.content()
        assertTrue(submitted.expenseClaim is ExpenseClaim.NormalExpenseClaim)
        assertEquals(ClaimStatus.Submitted, submitted.expenseClaim.status)
        assertEquals(date("2023-12-31"), submitted.lockDates.hardLockDate)
        with(submitted.permissions) {
            // Another user's submitted claim: approve, decline and edit, but no delete.
            assertTrue(canApprove && canDecline && canEdit)
            assertFalse(canDelete)
        }
        val transcribing = viewModel<ExpenseClaimDetailsViewModel>(claimId(7)).state.content()
        assertTrue(transcribing.expenseClaim is ExpenseClaim.TranscribingExpenseClaim)
        assertTrue(viewModel<ExpenseClaimDetailsViewModel>("no-such-claim").state.await() is LCE.Error)
    }

    @Test
    fun `a claimant may delete a draft of their own but not approve or decline it`() {
        signIn(BOB)
        val permissions = viewModel<ExpenseClaimDetailsViewModel>(claimId(1)).state.content().permissions
        assertTrue(permissions.canDelete && permissions.canEdit)
        assertFalse(permissions.canApprove || permissions.canDecline)
    }

    @Test
    fun `approving checks the lock dates first, then the server approves`() {
        signIn()
        val locked = viewModel<ExpenseClaimDetailsViewModel>(claimId(17))
        locked.state.content()
        locked.approve()
        val refused = locked.state.content { it.validationErrors.isNotEmpty() }
        assertTrue(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK in refused.validationErrors)
        assertEquals(ActionLoadingState.Idle, refused.actionLoadingState)
        assertFalse(api.calls.any { it.contains("/approve/") })

        val submitted = viewModel<ExpenseClaimDetailsViewModel>(claimId(2))
        submitted.state.content()
        submitted.approve()
        submitted.state.content { it.actionLoadingState == ActionLoadingState.Success(ActionType.APPROVE) }
        assertEquals(ClaimStatus.Approved, viewModel<ExpenseClaimDetailsViewModel>(claimId(2)).state.content().expenseClaim.status)
    }

    @Test
    fun `a declined claim shows who declined it and why`() {
        signIn()
        val details = viewModel<ExpenseClaimDetailsViewModel>(claimId(16))
        details.state.content()
        details.decline("Receipt missing")
        details.state.content { it.actionLoadingState == ActionLoadingState.Success(ActionType.DECLINE) }

        val declined = viewModel<ExpenseClaimDetailsViewModel>(claimId(16)).state.await()
        assertEquals(ClaimStatus.Declined, (declined as LCE.Content).content.expenseClaim.status)
        val controller = ExpenseClaimDetailsController(app.resources, object : ExpenseClaimDetailsController.Listener {
            override fun onRetryClicked() = Unit
            override fun onItemClicked(item: com.obvedex.expenses.domain.models.ExpenseClaimItem) = Unit
            override fun onDocumentClicked() = Unit
        })
        controller.setData(declined)
        shadowOf(Looper.getMainLooper()).idle()
        val topError = controller.adapter.copyOfModels.filterIsInstance<ExpenseErrorModel>().single()
        assertTrue(topError.text, "Receipt missing" in topError.text && "Alice" in topError.text)
    }

    @Test
    fun `mileage claim details hold the trip and approve after full validation`() {
        signIn()
        val details = viewModel<MileageClaimDetailsViewModel>(claimId(11))
        val state = details.state.content()
        assertEquals(42.5, state.mileageClaim.distanceDriven)
        assertTrue(state.permissions.canApprove && state.permissions.canDecline)
        details.approve()
        details.state.content { it.actionLoadingState == ActionLoadingState.Success(ActionType.APPROVE) }
        assertTrue(api.calls.any { it.startsWith("POST") && it.contains("/approve/") })
    }

    @Test
    fun `the mileage editor is dirty only while the claim differs from the server copy`() {
        signIn()
        val editor = viewModel<MileageClaimEditDetailsViewModel>(claimId(15))
        val loaded = editor.state.content()
        assertFalse(loaded.isDirty)
        editor.onDescriptionChanged("Changed")
        assertTrue(editor.state.content { it.mileageClaim.description == "Changed" }.isDirty)
        editor.onDescriptionChanged(loaded.mileageClaim.description!!)
        assertFalse(editor.state.content { it.mileageClaim.description != "Changed" }.isDirty)
        // A new claim has no server copy, so it starts dirty.
        assertTrue(viewModel<MileageClaimEditDetailsViewModel>(null).state.content().isDirty)
    }

    @Test
    fun `the mileage editor validates before it sends anything`() {
        signIn()
        val editor = viewModel<MileageClaimEditDetailsViewModel>(claimId(15))
        editor.state.content()
        editor.onDistanceChanged(null)
        editor.state.content { it.mileageClaim.distanceDriven == null }
        // Submitting needs the full check, which a missing distance fails.
        editor.submit()
        val refused = editor.state.content { it.validationErrors.isNotEmpty() }
        assertTrue(ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_VALUE in refused.validationErrors)
        assertEquals(ExpenseValidationSummaryErrorType.FAILED_TO_PROGRESS_CLAIM, refused.mainError)
        // A draft is saved after the draft check only, unless its date lies in a locked period.
        editor.onNewDateSelected(date("2023-06-01"))
        editor.state.content { it.mileageClaim.purchaseDate == date("2023-06-01") }
        editor.save()
        val locked = editor.state.content { ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK in it.validationErrors }
        assertEquals(ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_HARD_LOCKED_PERIOD, locked.mainError)
        assertFalse(api.calls.any { it.startsWith("POST") })

        editor.onNewDateSelected(date("2024-06-16"))
        editor.state.content { it.mileageClaim.purchaseDate == date("2024-06-16") }
        editor.save()
        editor.state.content { it.actionState == ActionLoadingState.Success(ActionType.SAVE) }
        assertTrue(api.calls.any { it == "POST /apiv2/emag/v2/expenses/save" })
    }

    private companion object {
        const val BOB = "bob.claimant@example.test"
    }
}
