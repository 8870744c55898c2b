/*
 * Lets the user search and pick an organisation. It finishes with RESULT_OK once the view model
 * reports a selection, and with RESULT_CANCELED on logout or up. State from the view model feeds
 * an Epoxy controller that renders the list. Clicks and search text go back to the view model. The
 * search menu item appears only when loading has finished and there is a query or at least one
 * organisation. The logout extra swaps the up icon for a logout icon and makes back cancel too.
 */
package com.obvedex.legacy.expenses.startup.organisations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.Organisation
import com.obvedex.legacy.expenses.utils.EventObserver
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

@Suppress("DEPRECATION")
class OrganisationPickerActivity : DaggerAppCompatActivity(), SearchView.OnQueryTextListener, OrganisationPickerController.Listener {

    /**
     * DaggerAppCompatActivity injects this in super.onCreate, before viewModel is first read.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrganisationPickerViewModel by viewModels { viewModelFactory }

    private val controller: OrganisationPickerController by lazy { OrganisationPickerController(resources, this) }

    private lateinit var list: EpoxyRecyclerView
    private lateinit var searchItem: MenuItem
    internal lateinit var searchView: SearchView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_contact_picker)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)

            if (isLogoutVisible()) {
                setHomeAsUpIndicator(R.drawable.ic_nav_drawer_logout)
            }
        }

        list = findViewById(R.id.list)
        list.setController(controller)

        viewModel.state.observe(this, Observer { vs ->
            controller.setData(vs)
            // Example: loading done, query "ab" with zero results shows search so the query can be
            // edited. Loading done with an empty query and no organisations hides it.
            changeSearchVisibility(!vs.loading && (!vs.searchQuery.isNullOrEmpty() || vs.organisations.isNotEmpty()))
        })

        // A save error leaves the screen open. Only a successful selection sets RESULT_OK and
        // finishes.
        viewModel.event.observe(this, EventObserver { event ->
            when (event) {
                is OrganisationPickerViewEvent.OnOrganisationSelected -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                    true
                }
                is OrganisationPickerViewEvent.OnOrganisationSaveError -> true
            }
        })
    }

    private fun isLogoutVisible() = intent.getBooleanExtra(IS_LOG_OUT_SHOWN_EXTRA, false)

    override fun onBackPressed() {
        // With logout shown, back ends the screen with RESULT_CANCELED set explicitly.
        if (isLogoutVisible()) {
            closeWithCancel()
        } else {
            super.onBackPressed()
        }
    }

    private fun changeSearchVisibility(showSearch: Boolean) {
        // State updates can arrive before onCreateOptionsMenu has built the menu, so this returns
        // early until searchView and searchItem are set.
        if (!this::searchView.isInitialized) return

        if (!showSearch) {
            // Collapses an expanded search view before the item is hidden.
            searchItem.collapseActionView()
        }
        searchItem.isVisible = showSearch
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        searchItem = menu.findItem(R.id.action_search)

        searchView = searchItem.actionView as SearchView
        searchView.apply {
            queryHint = getString(R.string.search_hint)
            setOnQueryTextListener(this@OrganisationPickerActivity)
            // Lets the expanded search view span the full screen width.
            maxWidth = resources.displayMetrics.widthPixels
        }
        // Reapplies visibility for state that arrived before the menu existed.
        viewModel.state.value?.let { vs ->
            changeSearchVisibility(!vs.loading && (!vs.searchQuery.isNullOrEmpty() || vs.organisations.isNotEmpty()))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                closeWithCancel()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Retry reruns the current query text. It needs onCreateOptionsMenu to have run, or the
     * lateinit searchView access throws.
     */
    override fun onRetryClicked() = viewModel.search(searchView.query.toString())

    override fun onOrganisationClicked(organisation: Organisation) {
        viewModel.selectOrganisation(organisation)
    }

    override fun onLoginToXeroWeb() {
        startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://accounts.example/Account/V2/PricingPlan.aspx?sc=")))
    }

    override fun onLogout() {
        closeWithCancel()
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        viewModel.search(query)
        return true
    }

    /**
     * Every keystroke searches, as well as submit.
     */
    override fun onQueryTextChange(query: String): Boolean {
        viewModel.search(query)
        return true
    }

    private fun closeWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Read by isLogoutVisible. It defaults to false when absent.
         */
        const val IS_LOG_OUT_SHOWN_EXTRA = "is-log-out-shown-extra"

        /**
         * This intent does not set the logout extra, so callers add it when needed.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context) = Intent(context, OrganisationPickerActivity::class.java)
    }
}
