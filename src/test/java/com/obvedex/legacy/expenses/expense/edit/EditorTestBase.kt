package com.obvedex.legacy.expenses.expense.edit

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obvedex.identity.Controller
import com.obvedex.legacy.expenses.LegacyExpensesApp
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.EditExpenseClaim
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.ExpenseEditActivity
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.testing.AppTestBase
import com.obvedex.testing.home
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem

/** Test helper for the expense editor's jobs: signs in, opens the editor where the app does, and plays its pickers. */
abstract class EditorTestBase : AppTestBase() {
    /** Opens claim [id] in the editor as the lists do (their EditExpenseClaim contract), once its details have loaded. */
    fun editClaim(id: String, user: String? = null): ActivityController<ExpenseEditActivity> {
        home(user).pause()
        val editor = Robolectric.buildActivity(ExpenseEditActivity::class.java, EditExpenseClaim().createIntent(app, id)).setup()
        waitFor { editor.get().title?.takeIf { it.isNotEmpty() } }
        return editor
    }

    /** The claim as the stub holds it, read with the signed-in user's API client. */
    fun stubClaim(id: String): Expense = (app as LegacyExpensesApp).component.dataManager.getExpense(id).blockingGet()

    /** The signed-in user's claim whose first line has [description], as the stub holds it. */
    fun stubClaimWith(description: String, userId: String = ALICE): Expense = stubClaim(
        (app as LegacyExpensesApp).component.dataManager.getUserExpensesByGroup(userId, ExpensesGroupType.ALL.groupTypeId, 1, 50)
            .blockingGet().first { it.description == description }.id!!)

    fun png(name: String = "receipt.png"): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Picks the row showing [text] in the picker [caller] started ([search] typed first, or the list scrolled on), and hands the choice back. */
    fun <T : Activity> pick(caller: Controller, type: Class<T>, text: String, search: String? = null, scroll: Boolean = false) {
        val (request, picker) = started(caller, type)
        search?.let { (shadowOf(picker.get()).optionsMenu.findItem(R.id.action_search).actionView as SearchView).setQuery(it, false) }
        waitFor {
            if (scroll) picker.get().findViewById<RecyclerView>(R.id.list).run { scrollToPosition(adapter!!.itemCount - 1) }.also { idle() }
            shown(picker.get().window.decorView, text)
        }.clickableParent().performClick()
        finish(request, picker, caller)
    }

    /** Taps the row showing [text] in the bottom sheet or dialog fragment [activity] shows. */
    fun pickInSheet(activity: Controller, text: String) {
        val sheet = waitFor { (activity.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }
        waitFor { shown(sheet.dialog!!.window!!.decorView, text) }.clickableParent().performClick()
        idle()
    }

    /** Titles of the menu items [activity] shows, those of the Send submenu included. */
    fun actions(activity: Controller): List<String> {
        idle()
        fun titles(menu: Menu): List<String> = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }
            .flatMap { item -> item.subMenu?.let { titles(it) } ?: listOf(item.title.toString()) }
        return titles(shadowOf(activity.get()).optionsMenu)
    }

    /** Taps item [id] of the popup menu shown last. */
    fun popup(id: Int) {
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        list.performItemClick(null, (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).itemId == id }, 0)
        idle()
    }

    /** The user allows the device permissions [activity] asked for last. */
    fun allow(activity: Controller) {
        val request = shadowOf(activity.get()).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }

    fun menu(activity: Controller, id: Int) {
        activity.get().onOptionsItemSelected(RoboMenuItem(id))
        idle()
    }

    fun click(activity: Controller, id: Int) {
        activity.get().findViewById<View>(id).performClick()
        idle()
    }

    /** Runs the main looper's clock until [activity] finishes (the editor closes a moment after its success dialog). */
    fun closed(activity: Controller): Activity {
        val end = System.nanoTime() + 20_000_000_000
        while (!activity.get().isFinishing) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return activity.get()
    }

    /** The view showing [text] under [root], scrolling the lists there until one shows it. */
    fun shown(root: View, text: String): View? = findText(root, text) ?: lists(root).firstNotNullOfOrNull { list ->
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); idle(); findText(root, text) }
    }

    private fun lists(view: View): List<RecyclerView> = if (view is RecyclerView) listOf(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()

    companion object {
        fun claimId(n: Int) = "c1a10000-0000-4000-8000-0000000000%02d".format(n)

        fun findText(root: View, text: String): View? = if (root.visibility != View.VISIBLE) null
        else if (root is TextView && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }
    }
}
