/*
 * Screen that hosts the accounts selection fragment for either expense or mileage accounts.
 * onCreate reads the accounts type and flow type from the launching intent, sets the toolbar title
 * from the type, and adds the fragment only on first creation. The fragment reports completion
 * through the Callback methods, and both of them close the activity with RESULT_OK.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType

class SetupAccountsActivity : DaggerExpensesActivity(), SetupAccountsFragment.Callback {

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_setup_accounts)

        // If the extra is missing or has the wrong type, as? gives null and the activity throws
        // IllegalArgumentException, so it should be launched through createIntent.
        val accountsType = intent.getSerializableExtra(EXTRA_ACCOUNTS_TYPE) as? SetupAccountsViewModel.Type
                ?: throw IllegalArgumentException("Missing required extra: $EXTRA_ACCOUNTS_TYPE")

        val flowType = intent.getSerializableExtra(FLOW_TYPE) as? FlowType
            ?: throw IllegalArgumentException("Missing required extra: $FLOW_TYPE")

        toolbar = this.findViewById(R.id.xui_toolbar_main)

        updateToolbar(accountsType)

        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SetupAccountsFragment.newInstance(accountsType, flowType))
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow is handled the same way as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onExpenseClaimAccountsSelected() {
        finishWithResult()
    }

    override fun onMileageClaimAccountsSelected() {
        finishWithResult()
    }

    /**
     * Only a result code is set, with no data intent, so the caller learns only that selection
     * finished.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun updateToolbar(type: SetupAccountsViewModel.Type) {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)

            // The when covers every enum value, so adding a new Type makes this code fail to
            // compile until it has a title.
            title = when (type) {
                SetupAccountsViewModel.Type.EXPENSES -> getString(R.string.settings_expense_accounts)
                SetupAccountsViewModel.Type.MILEAGE -> getString(R.string.settings_mileage_accounts)
            }
        }
    }

    companion object {
        private const val FLOW_TYPE = "flow-type"
        private const val EXTRA_ACCOUNTS_TYPE = "extra-accounts-type"

        @JvmStatic
        fun createIntent(context: Context, type: SetupAccountsViewModel.Type, flowType: FlowType): Intent {
            return Intent(context, SetupAccountsActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNTS_TYPE, type)
                putExtra(FLOW_TYPE, flowType)
            }
        }
    }
}
