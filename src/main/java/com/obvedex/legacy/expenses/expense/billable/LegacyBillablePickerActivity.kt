/*
 * Lets the user search for a project or contact to bill, and returns the choice in the intent that
 * launched the screen. The injected factory builds the view model. Its state LiveData feeds the
 * controller and, when the state has a picker type, the search hint. The search view exists only
 * after onCreateOptionsMenu, so both the observer and the menu setup call updateSearchHint. A tap
 * on an item stores it under EXTRA_PROJECT or EXTRA_CONTACT, sets RESULT_OK and finishes, and
 * GetBillable reads those keys.
 */
package com.obvedex.legacy.expenses.expense.billable

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider

import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityBillablePickerLegacyBinding
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewState.PickerType.All
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewState.PickerType.Contacts
import com.obvedex.legacy.expenses.expense.billable.LegacyBillablePickerViewState.PickerType.Projects
import com.obvedex.legacy.expenses.model.Contact
import com.obvedex.legacy.expenses.model.expense.Project
import com.obvedex.legacy.expenses.utils.applyAdjustResizeFix
import com.obvedex.legacy.expenses.utils.contentOrNull
import com.obvedex.legacy.expenses.view.doResetScrollOnFirstItemChange
import com.obvedex.legacy.expenses.view.setupSearchView

import javax.inject.Inject

class LegacyBillablePickerActivity : DaggerExpensesActivity(), LegacyBillablePickerController.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: LegacyBillablePickerViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityBillablePickerLegacyBinding

    /**
     * Created lazily so resources is read only on first use, which is setController in onCreate,
     * after the activity is attached.
     */
    private val controller by lazy { LegacyBillablePickerController(resources, this) }

    private var searchView: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillablePickerLegacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.list.setController(controller)
        binding.list.doResetScrollOnFirstItemChange()

        viewModel.state.observe(this) {
            controller.setData(it)
            // The hint is refreshed only when the state has a picker type. The hint text itself is
            // chosen in updateSearchHint.
            it.type.contentOrNull()?.let { updateSearchHint() }
        }

        applyAdjustResizeFix(binding.root)
    }

    private fun updateSearchHint() {
        // Does nothing until onCreateOptionsMenu has stored the search view. That call then
        // applies the hint.
        val searchView = searchView ?: return
        val type = viewModel.state.value?.type?.contentOrNull() ?: return
        val hint = when (type) {
            All -> R.string.hint_billable_search_customers_or_projects
            Contacts -> R.string.hint_billable_search_customers
            Projects -> R.string.hint_billable_search_projects
        }

        searchView.queryHint = getString(hint)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val (item, view) = menu.setupSearchView(R.id.action_search) {
            // Collapsing the search action view finishes the activity, so leaving search closes
            // the picker without setting a result.
            doOnCollapse = ::finish
            doOnSearch = { viewModel.searchBillable(it) }
            hintResId = R.string.search_hint
        }

        searchView = view
        updateSearchHint()
        // The search view is expanded at once so typing starts straight away. Collapsing it later
        // triggers the finish set up above.
        item.expandActionView()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onRetryClicked() = viewModel.retry()

    override fun onProjectClicked(project: Project) {
        // The launching intent is reused as the result data. GetBillable checks EXTRA_PROJECT
        // before EXTRA_CONTACT.
        intent.putExtra(EXTRA_PROJECT, project)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onContactClicked(contact: Contact) {
        intent.putExtra(EXTRA_CONTACT, contact)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_PROJECT = "extra-project"
        const val EXTRA_CONTACT = "extra-contact"
    }
}
