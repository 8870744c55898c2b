/*
 * A screen where the user picks one bank account, which is then returned to the caller. Callers
 * build the launch intent with getLaunchIntent. onCreate connects the Epoxy controller to the view
 * model's LCE state and then loads data from the intent extras. Row clicks and search text go to
 * the view model. The selection comes back as an event, and deliverResult then sets RESULT_OK and
 * finishes.
 */
package com.obvedex.legacy.expenses.expense.accounts.bank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import javax.inject.Inject

class BankAccountPickerActivity : DaggerExpensesActivity(),
        BankAccountPickerController.Listener, SearchView.OnQueryTextListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is resolved lazily on first access, so viewModelFactory must be injected before
     * onCreate first uses viewModel.
     */
    private val viewModel: BankAccountPickerViewModel by viewModels { viewModelFactory }
    /**
     * This is lazy because resources cannot be read while fields are initialised, before the
     * activity has a context.
     */
    private val controller by lazy { BankAccountPickerController(resources, this) }
    private lateinit var list: EpoxyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_account_picker)
        val toolbar = findViewById<Toolbar>(R.id.xui_toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        list = findViewById(R.id.list)
        list.setController(controller)

        // Each emitted state replaces the controller's data, and Epoxy rebuilds the rows from it.
        viewModel.state.observe(
                this,
                Observer { viewState: LCE<BankAccountPickerViewState> ->
                    controller.setData(viewState)
                })

        // The when is the lambda's value, so it must be exhaustive. A new
        // BankAccountPickerViewEvent subtype therefore needs a branch here.
        viewModel.event.observe(this, EventObserver { event: BankAccountPickerViewEvent ->
            when (event) {
                is BankAccountPickerViewEvent.OnBankAccountSelected -> {
                    deliverResult(event.bankAccountId)
                    true
                }
            }
        })

        // This also runs when the activity is recreated, so setup is called again with the same
        // extras.
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search_view_hint)
        searchView.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadData() {
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        // A missing user id throws IllegalArgumentException. getLaunchIntent always sets the
        // extra, because its userId parameter is non-null.
        requireNotNull(userId) { "`EXTRA_USER_ID` is required" }
        // This may be null when no account was preselected, and it is passed to setup unchanged.
        val extra = intent.getStringExtra(EXTRA_SELECTED_ACCOUNT_ID)
        viewModel.setup(userId, extra)
    }

    private fun deliverResult(bankAccountId: String) {
        // The launching intent is reused, with the new id overwriting the preselected one. The
        // result therefore also carries the user id extra.
        setResult(Activity.RESULT_OK, intent.putExtra(EXTRA_SELECTED_ACCOUNT_ID, bankAccountId))
        finish()
    }

    override fun onRetryClicked() {
        loadData()
    }

    override fun onBankAccountClicked(bankAccountId: String) {
        viewModel.selectBankAccount(bankAccountId)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens as the text changes.
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Filtering runs on every text change, and the query can be null.
        viewModel.filterAccounts(query)
        return true
    }

    companion object {
        private const val EXTRA_USER_ID = "extra-user-id"
        /**
         * This is public so that callers can read the chosen id from the result under the same
         * key.
         */
        const val EXTRA_SELECTED_ACCOUNT_ID = "extra-selected-account-id"

        @JvmStatic
        fun getLaunchIntent(context: Context, userId: String, selectedBankAccountId: String?): Intent {
            return Intent(context, BankAccountPickerActivity::class.java)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_SELECTED_ACCOUNT_ID, selectedBankAccountId)
        }
    }
}
