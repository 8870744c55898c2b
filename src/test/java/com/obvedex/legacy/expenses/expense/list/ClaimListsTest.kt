/*
 * Checks Home's claim lists and the screens they open against the seeded stub API, as BOB or the
 * default user. Tests change claims directly through api(...) between screen steps, for example
 * approving, archiving or adding drafts. Each check then shows whether a list reloads once a child
 * screen returns through finish or answer. rows counts only expense rows in the Epoxy adapter, and
 * pages uses that count to check that scrolling to the end loads exactly one more page.
 */
package com.obvedex.legacy.expenses.expense.list

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsActivity
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsActivity
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.expense.list.folder.FolderExpensesActivity
import com.obvedex.legacy.expenses.expense.list.group.GroupExpensesActivity
import com.obvedex.legacy.expenses.expense.list.user.UserExpensesActivity
import com.obvedex.legacy.expenses.home.HomeTestBase
import com.obvedex.legacy.expenses.view.epoxy.ExpenseModel_
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import com.obvedex.expenses.presentation.R as NewR

/** The claim lists from Home, the screens their claims open through the result contracts, and paging. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ClaimListsTest : HomeTestBase() {
    /**
     * The claim's current eTag is read fresh from claim(BOB, n) and sent as a form field, so the
     * archive request carries the stored version.
     */
    private fun archiveAsBob(n: Int) = api(BOB, "POST", "v2/expenses/archive/${claimId(n)}", form = mapOf("eTag" to claim(BOB, n).getString("eTag")))

    /** Bob saves [count] more draft claims, labelled "Wellington trip". */
    private fun addDrafts(count: Int) = repeat(count) {
        // Each draft has one line of 10 and points at WELLINGTON_TRIP. It therefore joins both
        // BOB's Drafts group and the "Wellington trip" label. The repeat index numbers the taxi
        // descriptions.
        api(BOB, "POST", "v2/expenses/save", JSONObject().put("purchaseDate", "2024-06-20")
            .put("folder", JSONObject().put("id", WELLINGTON_TRIP))
            .put("lineItems", JSONArray().put(JSONObject().put("description", "Taxi $it").put("totalIncludingTax", 10))))
    }

    /**
     * Only ExpenseModel_ instances are counted. Any other model types in the adapter are left out,
     * so the number matches claim rows.
     */
    private fun rows(list: Controller) = (list.get().findViewById<RecyclerView>(R.id.list).adapter as EpoxyControllerAdapter)
        .copyOfModels.filterIsInstance<ExpenseModel_>().size

    /** Waits for the first page of [list], scrolls to its end and waits for the next. */
    private fun pages(list: Controller, first: Int, all: Int) {
        settle { rows(list).takeIf { it == first } }
        val recycler = list.get().findViewById<RecyclerView>(R.id.list)
        // Scrolling to the adapter's last item, whose count includes every model, is what brings
        // in the next page.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        settle { rows(list).takeIf { it == all } }
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun `my claims show the summary, labels and groups, reload on a pull, and a claim changed in its editor reloads them`() {
        val home = home(BOB)
        shows(home.get(), "To be paid", "675.41", "Submitted", "269.38", "Wellington trip", "Conference 2024",
            "Drafts", "Show all", "Returned to submitter", "Pending approval")

        // Worked example: approving claim 2 moves "To be paid" from 675.41 to 904.41, a rise of
        // 229.00.
        assertEquals("APPROVED", approveAsAlice(2).getString("status"))
        // The new total is only checked after a pull, which reloads Home from the API.
        pull(home.get())
        shows(home.get(), "904.41")

        tap(home.get(), "Fuel for delivery van")
        val (request, editor) = started(home, ExpenseEditActivity::class.java)
        // A draft opens in ExpenseEditActivity, with its id passed under "expense_id".
        assertEquals(claimId(1), request.getStringExtra("expense_id"))
        shows(editor.get(), "Draft", "Fuel for delivery van")
        editor.get().onOptionsItemSelected(RoboMenuItem(R.id.menu_delete))
        tap(ShadowDialog.getLatestDialog(), "Delete")
        // The editor must be finishing before finish() hands its result to Home. Only then can the
        // deleted draft drop out of the list.
        settle { editor.get().takeIf { it.isFinishing } }
        finish(request, editor, home)
        assertEquals("ARCHIVED", claim(BOB, 1).getString("status"))
        gone(home.get(), "Fuel for delivery van")
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun `a submitted claim opens in its viewer, expense or mileage, and a cancelled viewer leaves the list as it was`() {
        val home = home(BOB)
        tap(home.get(), "42.5 km")
        // answer closes the mileage viewer with RESULT_CANCELED and returns the intent that opened
        // it.
        val mileage = answer(home, MileageClaimDetailsActivity::class.java, Activity.RESULT_CANCELED)
        assertEquals(claimId(11), mileage.getStringExtra(MileageClaimDetailsActivity.EXTRA_CLAIM_ID))

        tap(home.get(), "Hotel - Wellington, 1 night")
        val (request, details) = started(home, ExpenseClaimDetailsActivity::class.java)
        shows(details.get(), "Hotel - Wellington, 1 night")
        // Claim 2 is approved while its viewer is still open. A reload on return would therefore
        // change the Submitted total.
        approveAsAlice(2)
        details.get().onBackPressed()
        finish(request, details, home)
        // About a second of idling gives any reload time to land before the list is checked.
        repeat(50) { idle(); Thread.sleep(20) }
        // "Submitted" still reads 269.38 even though claim 2 is now approved. This shows that a
        // cancelled viewer does not reload the list.
        shows(home.get(), "Submitted", "269.38")
    }

    @Test
    @Config(qualifiers = "h3000dp")
    fun `team claims show each user's claims per group, one approved in its viewer leaves the list, and a user opens their claims`() {
        val home = home()
        shows(home.get(), "Pending approval", "Bob Tane", "42.5 km", "Hotel - Wellington, 1 night", "Carol Smith",
            "Conference accommodation", "All", "Alice Nguyen")

        tap(home.get(), "42.5 km")
        val (request, details) = started(home, MileageClaimDetailsActivity::class.java)
        // The claim is approved from the mileage viewer's own toolbar, not through the API.
        toolbarAction(details.get(), NewR.id.menu_approve)
        finish(request, details, home)
        // The viewer's result reloads Home, and the approved claim leaves the pending list.
        gone(home.get(), "42.5 km")
        assertEquals("APPROVED", claim(ALICE_EMAIL, 11).getString("status"))

        tap(home.get(), "Bob Tane")
        val (_, user) = started(home, UserExpensesActivity::class.java)
        // UserExpensesActivity is titled with the tapped user's name.
        assertEquals("Bob Tane", user.get().title)
        shows(user.get(), "Drafts", "Show all", "Fuel for delivery van")
    }

    @Test
    fun `a group's claims open from show all, load their next page when scrolled to the end, and open a claim`() {
        addDrafts(23)
        val home = home(BOB)
        tap(home.get(), "Show all")
        val (_, group) = started(home, GroupExpensesActivity::class.java)
        assertEquals("Drafts", group.get().findViewById<Toolbar>(R.id.toolbar).title)
        // Worked example: the Drafts group shows 25 rows first and 29 after scrolling. That is the
        // 23 added drafts plus 6 drafts BOB already had.
        pages(group, 25, 29)

        tap(group.get(), "Fuel for delivery van")
        // Tapping a draft from the group opens the editor with claim 1's id.
        assertEquals(claimId(1), answer(group, ExpenseEditActivity::class.java, Activity.RESULT_CANCELED).getStringExtra("expense_id"))
    }

    @Test
    fun `a label's claims open from its chip, load their next page when scrolled to the end, and reload when a claim changed`() {
        addDrafts(23)
        val home = home(BOB)
        tap(home.get(), "Wellington trip")
        val (request, folder) = started(home, FolderExpensesActivity::class.java)
        assertEquals("Wellington trip", folder.get().findViewById<Toolbar>(R.id.toolbar).title)
        // The label holds 26 claims: the 23 new drafts plus 3 earlier ones. The second page
        // therefore adds a single row.
        pages(folder, 25, 26)

        tap(folder.get(), "Hotel - Wellington, 1 night")
        // The lambda runs while the viewer is open, so claim 2 is archived before the viewer
        // returns.
        answer(folder, ExpenseClaimDetailsActivity::class.java) { archiveAsBob(2) }
        // The count drops from 26 to 25, which shows the label screen reloaded after the viewer
        // closed.
        settle { rows(folder).takeIf { it == 25 } }
        folder.get().onBackPressed()
        // Because a claim changed, the label screen returns RESULT_OK to Home on back.
        assertEquals(Activity.RESULT_OK, shadowOf(folder.get()).resultCode)
        finish(request, folder, home)
    }
}
