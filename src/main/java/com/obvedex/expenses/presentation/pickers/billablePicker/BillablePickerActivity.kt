/*
 * Shows a searchable list of contacts and projects and returns the one the user taps to the
 * calling screen. The view model's state is pushed into the controller, which renders the list and
 * reports retry and item clicks back through the Listener callbacks. The search view sends each
 * query to the view model. The search hint depends on the picker type, which can arrive before or
 * after the options menu is built, so the hint is refreshed from both places.
 */
package com.obvedex.expenses.presentation.pickers.billablePicker

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.obvedex.expenses.domain.models.Contact
import com.obvedex.expenses.domain.models.Project
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ActivityBillablePickerBinding
import com.obvedex.expenses.presentation.shared.applyAdjustResizeFix
import com.obvedex.expenses.presentation.shared.contentOrNull
import com.obvedex.expenses.presentation.views.doResetScrollOnFirstItemChange
import com.obvedex.expenses.presentation.views.setupSearchView
import org.koin.android.viewmodel.ext.android.viewModel

class BillablePickerActivity : AppCompatActivity(R.layout.activity_billable_picker),
    BillablePickerController.Listener {

    private lateinit var binding: ActivityBillablePickerBinding
    internal val viewModel: BillablePickerViewModel by viewModel()

    /**
     * Built lazily so that `resources` is read on first use in onCreate, after the activity has a
     * context.
     */
    private val controller: BillablePickerController by lazy {
        BillablePickerController(resources, this)
    }

    /**
     * Assigned only in onCreateOptionsMenu, so any code that runs earlier must check isInitialized
     * first.
     */
    private lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Bindings
        binding = ActivityBillablePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //RecyclerView
        binding.content.setController(controller)
        binding.content.doResetScrollOnFirstItemChange()

        //State
        viewModel.state.observe(this, Observer {
            controller.setData(it)
            // A state without a picker type keeps the generic hint set by the menu.
            if (it.type.contentOrNull() != null) {
                //Do an initial update of the search hint once the type has been set
                updateSearchHint()
            }
        })

        applyAdjustResizeFix(binding.root)
    }

    /**
     * Maps the current picker type to a hint string. It does nothing until both the search view
     * and a type exist.
     */
    private fun updateSearchHint() {
        // The search view only exists once the options menu has been created
        if (!this::searchView.isInitialized) return
        viewModel.state.value?.type?.contentOrNull()?.let { pickerType ->
            val resource = when (pickerType) {
                BillablePickerViewState.PickerType.All -> R.string.hint_billable_search_customers_or_projects
                BillablePickerViewState.PickerType.Contacts -> R.string.hint_billable_search_customers
                BillablePickerViewState.PickerType.Projects -> R.string.hint_billable_search_projects
            }
            searchView.queryHint = getString(resource)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The generic hint set here is replaced by a type-specific one as soon as a type is known.
        val (item, searchView) = menu.setupSearchView(R.id.action_search) {
            // Collapsing the search view closes the whole picker without setting a result.
            doOnCollapse = { finish() }
            doOnSearch = { viewModel.searchBillable(it) }
            hintResId = R.string.search_hint
        }
        this.searchView = searchView
        updateSearchHint()
        // Expands at once so the search field is already open when the screen appears.
        item.expandActionView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onRetryClicked() {
        viewModel.retry()
    }

    override fun onProjectClicked(project: Project) {
        // The launching intent itself is reused as the result, so any extras it already carried
        // are returned too.
        val result = intent.apply {
            putExtra(BillablePickerActivity.EXTRA_PROJECT,
                BillablePickerResult.ParcelableProject.mapProjectToParcelable(project))
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onContactClicked(contact: Contact) {
        val result = intent.apply {
            putExtra(BillablePickerActivity.EXTRA_CONTACT,
                BillablePickerResult.ParcelableContact.mapContactToParcelable(contact))
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here sets no result, so the caller receives the default cancelled result.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Each result carries only one of these two keys, which tells the caller whether a contact
         * or a project was picked.
         */
        const val EXTRA_CONTACT = "extra-contact"
        const val EXTRA_PROJECT = "extra-project"
    }
}
