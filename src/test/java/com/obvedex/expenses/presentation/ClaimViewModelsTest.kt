/*
 * Builds the claim view models through Koin for a given claim id, runs the main looper until their
 * LiveData state settles, and checks what that state holds. Each test signs in first, resolves a
 * view model for a seeded claim and reads its state through await or content, which return only
 * once the state is loaded or failed. An action such as approve or save is followed by another
 * content call whose predicate waits for the state the action produces. Where an action must send
 * nothing, the claim's eTag is read before and after and compared.
 */
package com.obvedex.expenses.presentation

import android.os.Looper
import androidx.lifecycle.LiveData
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.ExpenseErrorModel
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsController
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditDetailsViewModel
import com.obvedex.expenses.presentation.features.status.StatusHistoryController
import com.obvedex.expenses.presentation.features.status.StatusHistoryState
import com.obvedex.expenses.presentation.shared.ActionLoadingState
import com.obvedex.expenses.presentation.shared.LCE
import java.text.SimpleDateFormat
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The rules the claim screens rest on, in their view models as the app's own Koin modules build
 * them once a user has signed in from the launcher (Harbour Bikes): what a claim's state holds,
 * the actions a user's permissions allow, validation before anything is sent, the decline message
 * shown on a declined claim, and the editor's dirty tracking.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClaimViewModelsTest : ClaimAppTestBase() {

    /**
     * Resolves T from the global Koin context with id as the only definition parameter; a null id
     * is passed on as it is, which the mileage editor test uses for a new claim.
     */
    private inline fun <reified T : Any> viewModel(id: String?): T = GlobalContext.get().get { parametersOf(id) }

    /** Runs the main looper until the state is loaded (or failed) and passes [done]. */
    private fun <S> LiveData<LCE<S>>.await(done: (LCE<S>) -> Boolean = { true }): LCE<S> = waitFor {
        // Idling on each round runs the posted main-thread work, so values posted to the LiveData
        // are set before value is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Loading states give null here; an Error is returned only if done accepts it, so the
        // default predicate returns the first settled state of either kind.
        value?.takeIf { (it is LCE.Content || it is LCE.Error) && done(it) }
    }

    /**
     * The predicate accepts only Content, so an Error keeps the wait going instead of being
     * returned, and the cast cannot fail; done lets a caller wait for a later state, such as the
     * one after an action.
     */
    private fun <S> LiveData<LCE<S>>.content(done: (S) -> Boolean = { true }): S =
        (await { it is LCE.Content && done(it.content) } as LCE.Content).content

    /**
     * Parses a yyyy-MM-dd day to midnight in the JVM's default time zone, the form in which it is
     * compared with claim and lock dates.
     */
    private fun date(text: String) = SimpleDateFormat("yyyy-MM-dd").parse(text)!!

    /**
     * Reads the claim's current eTag string from the JSON that claim returns; tests compare it
     * before and after an action to show that no write changed the stored claim.
     */
    private fun eTagOf(n: Int) = claim(seeded(n))["eTag"]!!.jsonPrimitive.content

    @Test
    fun `expense claim details hold the claim and its lock dates, a claim being analysed, or the error`() {
        signedIn()
        // The lock dates arrive in the same loaded state as the claim, so one wait covers both
        // assertions.
        val submitted = viewModel<ExpenseClaimDetailsViewModel>(seeded(2)).state.content()
        assertTrue(submitted.expenseClaim is ExpenseClaim.NormalExpenseClaim)
        assertEquals(date("2023-12-31"), submitted.lockDates.hardLockDate)
        assertTrue(viewModel<ExpenseClaimDetailsViewModel>(seeded(7)).state.content().expenseClaim is ExpenseClaim.TranscribingExpenseClaim)
        // An unknown id settles as an error rather than as content, so await is used here without
        // a predicate.
        assertTrue(viewModel<ExpenseClaimDetailsViewModel>("no-such-claim").state.await() is LCE.Error)
    }

    @Test
    fun `a claimant may edit and delete a draft of their own but not approve or decline it`() {
        // Signs in as the claim's own claimant instead of the default user, so the permissions
        // reflect ownership of the draft.
        signedIn(BOB)
        val permissions = viewModel<ExpenseClaimDetailsViewModel>(seeded(1)).state.content().permissions
        assertTrue(permissions.canDelete && permissions.canEdit)
        assertFalse(permissions.canApprove || permissions.canDecline)
    }

    @Test
    fun `approving checks the lock dates first and sends nothing for a claim dated in a locked period`() {
        signedIn()
        // Read before the view model exists, so any write made by approve would change it.
        val eTag = eTagOf(17)
        val locked = viewModel<ExpenseClaimDetailsViewModel>(seeded(17))
        // Approve is called only after the first load, so it acts on a loaded claim.
        locked.state.content()
        locked.approve()
        // Waits for a state that carries validation errors, because the state current right after
        // approve may still have none.
        val refused = locked.state.content { it.validationErrors.isNotEmpty() }
        assertTrue(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK in refused.validationErrors)
        // Idle shows that no approval request was started.
        assertEquals(ActionLoadingState.Idle, refused.actionLoadingState)
        assertEquals(eTag, eTagOf(17))
    }

    @Test
    fun `a declined claim shows who declined it and why, and its history each event's message`() {
        signedIn()
        // Uses await instead of content because the whole LCE is passed to the controller's
        // setData below.
        val declined = viewModel<ExpenseClaimDetailsViewModel>(seeded(4)).state.await()
        assertEquals(ClaimStatus.Declined, (declined as LCE.Content).content.expenseClaim.status)
        val controller = ExpenseClaimDetailsController(app.resources, object : ExpenseClaimDetailsController.Listener {
            override fun onRetryClicked() = Unit
            override fun onItemClicked(item: com.obvedex.expenses.domain.models.ExpenseClaimItem) = Unit
            override fun onDocumentClicked() = Unit
        })
        controller.setData(declined)
        // Lets the controller build its models before copyOfModels is read.
        idle()
        // single also asserts that exactly one error model is shown.
        val topError = controller.adapter.copyOfModels.filterIsInstance<ExpenseErrorModel>().single()
        // The first argument is the message printed on failure, here the text actually shown.
        assertTrue(topError.text, "Team lunches need pre-approval." in topError.text && "Alice" in topError.text)

        val decline = (declined.content.expenseClaim as ExpenseClaim.NormalExpenseClaim).statusHistory.first()
        val history = StatusHistoryController(app.resources)
        // The same message on a system event (a payment) has no author to name.
        history.setData(LCE.Content(StatusHistoryState(listOf(decline, decline.copy(id = "paid", status = ClaimStatus.Paid)))))
        idle()
        // An event with an author renders as an avatar row and a system event as an icon row; the
        // map reads the subtitle from whichever type each model is, and any other model type fails
        // the cast.
        assertEquals(listOf("Team lunches need pre-approval. - Alice Nguyen", "Team lunches need pre-approval."),
            history.adapter.copyOfModels.map { (it as? DoubleLineWithAvatarModel)?.subtitle ?: (it as DoubleLineWithIconModel).subtitle })
    }

    @Test
    fun `the mileage editor is dirty only while the claim differs from the server copy`() {
        signedIn()
        val editor = viewModel<MileageClaimEditDetailsViewModel>(seeded(15))
        val loaded = editor.state.content()
        assertFalse(loaded.isDirty)
        editor.onDescriptionChanged("Changed")
        // The predicate waits for the state that holds the new description before its flag is
        // read.
        assertTrue(editor.state.content { it.mileageClaim.description == "Changed" }.isDirty)
        // The edit is reverted to the loaded value, not cleared, because only an exact match with
        // the server copy should clear the dirty flag.
        editor.onDescriptionChanged(loaded.mileageClaim.description!!)
        assertFalse(editor.state.content { it.mileageClaim.description != "Changed" }.isDirty)
        // A new claim has no server copy, so it starts dirty.
        assertTrue(viewModel<MileageClaimEditDetailsViewModel>(null).state.content().isDirty)
    }

    @Test
    fun `the mileage editor refuses a date in a locked period before sending, even for a draft`() {
        signedIn()
        val eTag = eTagOf(15)
        val editor = viewModel<MileageClaimEditDetailsViewModel>(seeded(15))
        editor.state.content()
        editor.onNewDateSelected(date("2023-06-01"))
        // Waits until the new date is in the state, so save validates that date.
        editor.state.content { it.mileageClaim.purchaseDate == date("2023-06-01") }
        editor.save()
        // The field error and the summary mainError are set together in one state.
        val hard = editor.state.content { ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK in it.validationErrors }
        assertEquals(ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_HARD_LOCKED_PERIOD, hard.mainError)
        // Moves the date out of the hard-locked period into the soft-locked one, so the second
        // save takes the other branch.
        editor.onNewDateSelected(date("2024-02-01"))
        editor.save()
        val soft = editor.state.content { ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK in it.validationErrors }
        assertEquals(ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_SOFT_LOCKED_PERIOD, soft.mainError)
        // Neither refused save changed the stored claim.
        assertEquals(eTag, eTagOf(15))
    }
}
