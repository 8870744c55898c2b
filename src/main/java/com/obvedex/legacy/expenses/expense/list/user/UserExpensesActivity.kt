/*
 * Screen that hosts UserExpensesFragment for one user, titled with that user's name. Both extras
 * are read in onCreate, which throws if either is missing. As an OnExpenseChangedListener it
 * records that something changed, keeps that flag across recreation through the saved-state
 * bundle, and on back or up it returns RESULT_OK if there were changes, which OpenUserExpenses
 * turns into true.
 */
package com.obvedex.legacy.expenses.expense.list.user

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R

class UserExpensesActivity : DaggerExpensesActivity(), OnExpenseChangedListener {

    /**
     * Set once by onExpenseChanged and never cleared; decides the result returned on leaving.
     */
    private var hasExpenseChanges = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation so a rotation doesn't lose a pending RESULT_OK; false
        // on first launch.
        hasExpenseChanges = savedInstanceState?.getBoolean(HAS_EXPENSE_CHANGES) ?: false
        setContentView(R.layout.activity_user_expenses)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val userId = intent.getStringExtra(USER_ID)
                ?: throw IllegalArgumentException("Missing required extra: $USER_ID")
        val userName = intent.getStringExtra(USER_NAME)
                ?: throw IllegalArgumentException("Missing required extra: $USER_NAME")

        title = userName

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would replace it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, UserExpensesFragment.getInstance(userId))
                    .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(HAS_EXPENSE_CHANGES, hasExpenseChanges)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the up arrow through the same result logic as the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Without changes the default back handling runs and no result is set here, so the
        // caller's contract yields false.
        if (hasExpenseChanges) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onExpenseChanged() {
        hasExpenseChanges = true
    }

    companion object {

        const val USER_ID = "user-id"
        const val USER_NAME = "user-name"
        private const val HAS_EXPENSE_CHANGES = "has-expense-changes"
    }
}
