/*
 * Lets the user pick a currency from a searchable list and hands the choice back to the caller as
 * an activity result. Each state the view model emits is pushed into the list controller, and the
 * controller reports retry and item taps back through its Listener callbacks. The initial load, a
 * search from the menu and a retry all go through proceedWithSearch. Up navigation cancels, and a
 * tapped currency finishes with RESULT_OK.
 */
package com.obvedex.legacy.expenses.expense.currency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.ActivityCurrenciesBinding
import com.obvedex.legacy.expenses.model.expense.currency.Currency
import com.obvedex.legacy.expenses.view.setupSearchView
import javax.inject.Inject

class CurrencyPickerActivity : DaggerExpensesActivity(), CurrencyPickerController.Listener {
    private lateinit var binding: ActivityCurrenciesBinding

    private lateinit var searchView: SearchView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is created lazily on first access in onCreate, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: CurrencyPickerViewModel by viewModels { viewModelFactory }

    private val controller by lazy { CurrencyPickerController(resources, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrenciesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.xuiToolbarMain)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.list.setController(controller)

        // Each new state replaces the controller's data, and using this activity as the owner
        // stops updates once it is destroyed.
        viewModel.state.observe(this, Observer {
            controller.setData(it)
        })

        proceedWithSearch()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_currencies, menu)

        // setupSearchView returns a pair, and only its second element, the SearchView, is kept so
        // the query can be read later.
        searchView = menu.setupSearchView(R.id.action_search) {
            doOnSearch = { proceedWithSearch() }
            hintResId = R.string.search_hint
        }.second

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                cancelAndClose()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRetryClicked() {
        proceedWithSearch()
    }

    override fun onCurrencyClicked(currency: Currency) {
        closeWithResult(currency)
    }

    fun proceedWithSearch() {
        // The isInitialized check covers calls made before the menu exists, such as the load in
        // onCreate, which then sends a null query.
        val searchText = if (this::searchView.isInitialized) searchView.query.toString() else null
        val preSelected = intent.extras?.getString(ARG_SELECTED_CURRENCY_ID, null)
        viewModel.load(searchText, preSelected)
    }

    private fun closeWithResult(currency: Currency) {
        // The launching intent is reused as the result data, so it still carries
        // ARG_SELECTED_CURRENCY_ID alongside EXTRA_CURRENCY.
        intent.putExtra(EXTRA_CURRENCY, currency)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun cancelAndClose() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val ARG_SELECTED_CURRENCY_ID = "selected_currency_id"
        const val EXTRA_CURRENCY = "extra_currency"

        /**
         * A null selectedCurrencyId is stored as a null extra, so proceedWithSearch then passes
         * null as the preselection.
         */
        fun start(activity: Activity, selectedCurrencyId: String?, requestCode: Int) {
            Intent(activity, CurrencyPickerActivity::class.java).apply {
                putExtra(ARG_SELECTED_CURRENCY_ID, selectedCurrencyId)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
