/*
 * Lets the user pick a claim account and return it to the caller. onCreate reads the required
 * mileage flag and an optional preselected account ID from the intent, hands both to the view
 * model and starts loading. Every state the view model emits goes to the controller, which draws
 * the list and reports retries and taps back through its Listener. The search action is expanded
 * as soon as the menu is built, queries go to the view model, and collapsing search closes the
 * screen. A tapped account's ID, name and code are returned as extras with RESULT_OK.
 */
package com.obvedex.expenses.presentation.pickers.accountpicker

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.obvedex.expenses.domain.models.ClaimAccount
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ActivityAccountPickerBinding
import com.obvedex.expenses.presentation.shared.applyAdjustResizeFix
import com.obvedex.expenses.presentation.views.doResetScrollOnFirstItemChange
import com.obvedex.expenses.presentation.views.setupSearchView
import org.koin.android.viewmodel.ext.android.viewModel

class AccountPickerActivity: AppCompatActivity(), AccountPickerController.Listener {

    private lateinit var binding: ActivityAccountPickerBinding

    /**
     * Built lazily on first use in onCreate, once resources are available; the activity is its
     * listener.
     */
    private val controller: AccountPickerController by lazy {
        AccountPickerController(
            resources = resources,
            listener = this
        )
    }
    private val viewModel: AccountPickerViewModel by viewModel()

    /**
     * Set only in onCreateOptionsMenu, which runs after onCreate, hence the isInitialized guard in
     * updateSearchHint.
     */
    private lateinit var searchView: SearchView

    companion object {
        const val EXTRA_ACCOUNT_ID = "extra-account-id"
        const val EXTRA_ACCOUNT_NAME = "extra-account-name"
        const val EXTRA_ACCOUNT_CODE = "extra-account-code"
        const val INTENT_PARAM_IS_MILEAGE = "intent-param-is-mileage"
        const val INTENT_PARAM_SELECTED_ACCOUNT_ID = "intent-param-selected-account-id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAccountPickerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setTitle(R.string.accounts)

        binding.content.setController(controller)

        binding.content.doResetScrollOnFirstItemChange()

        // Bundle.getBoolean returns false for a missing key, so this fails only when the intent
        // has no extras at all.
        val isMileageClaim = intent.extras?.getBoolean(INTENT_PARAM_IS_MILEAGE)
            ?: error("Is mileage must be provided")

        val selectedAccountID = intent.extras?.getString(INTENT_PARAM_SELECTED_ACCOUNT_ID)

        // The selected ID, which may be null, is handed over before loading starts.
        viewModel.provideSelectedClaimAccountId(selectedClaimAccountId = selectedAccountID)

        viewModel.loadAccounts(isMileageAccounts = isMileageClaim)

        viewModel.state.observe(this) {
            controller.setData(it)
        }

        applyAdjustResizeFix(binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val result = menu.setupSearchView(R.id.action_search) {
            doOnCollapse = { finish() }
            doOnSearch = { viewModel.searchAccounts(it) }
            hintResId = R.string.search_hint
        }
        val searchItem = result.first
        searchView = result.second
        updateSearchHint()

        // Expanding at once shows the search field immediately; since collapse calls finish,
        // closing search also leaves the picker.
        searchItem.expandActionView()

        return super.onCreateOptionsMenu(menu)
    }

    private fun updateSearchHint() {
        if (!this::searchView.isInitialized) return
        searchView.queryHint = getString(R.string.search_hint)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRetryClicked() {
        // Re-reads the flag the same way as onCreate rather than storing it.
        val isMileageClaim = intent.extras?.getBoolean(INTENT_PARAM_IS_MILEAGE)
            ?: error("Is mileage must be provided")
        viewModel.loadAccounts(isMileageAccounts = isMileageClaim)
    }

    override fun onClaimAccountClicked(claimAccount: ClaimAccount) {
        val resultIntent = Intent()
        resultIntent.putExtra(EXTRA_ACCOUNT_ID, claimAccount.id)
        resultIntent.putExtra(EXTRA_ACCOUNT_NAME, claimAccount.name)
        resultIntent.putExtra(EXTRA_ACCOUNT_CODE, claimAccount.code)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
