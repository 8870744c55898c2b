/*
 * Shows one folder's expenses for a user in an Epoxy list, with swipe-to-refresh, retry and paging
 * all routed to FolderExpensesViewModel. The view model's state feeds ExpensesController, and its
 * events launch edit or view screens through activity-result contracts. Any of those screens
 * reporting changes triggers a reload and sets a flag that survives recreation. On back or up,
 * that flag makes the activity finish with RESULT_OK.
 */
package com.obvedex.legacy.expenses.expense.list.folder

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditExistingDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsResultContract
import com.obvedex.legacy.expenses.DaggerExpensesActivity
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.EditExpenseClaim
import com.obvedex.legacy.expenses.expense.list.group.ExpensesController
import com.obvedex.legacy.expenses.expense.list.group.ExpensesEvent
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.EventObserver
import javax.inject.Inject

/**
 * Activity for showing expenses for an employee for a particular claim folder.
 */
class FolderExpensesActivity : DaggerExpensesActivity(), ExpensesController.Listener {
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: FolderExpensesViewModel by viewModels { viewModelFactory }

    private val controller: ExpensesController by lazy { ExpensesController(resources, this) }
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var expensesList: EpoxyRecyclerView
    /**
     * Becomes true once any launched screen reports changes and is never reset. It is kept across
     * recreation through the saved-state bundle.
     */
    private var hasExpenseChanges = false

    /**
     * One callback is shared by all four launchers. A false result does nothing, so a screen
     * closed without changes neither reloads the list nor marks the folder changed.
     */
    private val refreshExpenses: (Boolean) -> Unit = { hasMadeChanges ->
        if (hasMadeChanges) {
            hasExpenseChanges = true
            viewModel.reloadExpenses()
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started, which is why these
     * launchers are created as field initializers.
     */
    private val editExpenseClaim = registerForActivityResult(EditExpenseClaim(), refreshExpenses)
    private val editDistanceClaim = registerForActivityResult(MileageClaimEditExistingDetailsResultContract(), refreshExpenses)

    private val viewExpenseClaim =
        registerForActivityResult(ExpenseClaimDetailsResultContract(), refreshExpenses)
    private val viewDistanceClaim =
        registerForActivityResult(MileageClaimDetailsResultContract(), refreshExpenses)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_expenses)

        // All three extras are required, and a missing one throws during onCreate instead of
        // showing an empty list.
        val userId = intent.extras?.getString(USER_ID) ?: throw IllegalStateException("User id must be provided")
        val folderId = intent.extras?.getString(FOLDER_ID) ?: throw IllegalStateException("Folder id must be provided")
        val folderName = intent.extras?.getString(FOLDER_NAME) ?: throw IllegalStateException("Folder name must be provided")

        // Loading starts before the views are set up. LiveData delivers its latest value once the
        // observer below is registered and the activity is active, so no state is missed.
        viewModel.initialLoadOfExpenses(userId, folderId)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = folderName
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        swipeToRefresh = findViewById(R.id.swipe_container)
        swipeToRefresh.setColorSchemeResources(R.color.swipe_refresh_spinner)

        expensesList = findViewById(R.id.list)
        expensesList.setController(controller)

        swipeToRefresh.setOnRefreshListener {
            viewModel.reloadExpenses()
        }

        // Every state update replaces the controller's data and hides the spinner, whether it came
        // from a swipe, a retry, paging or a returned result.
        viewModel.state.observe(this, {
            controller.setData(it)
            swipeToRefresh.isRefreshing = false
        })

        // Each event opens the edit or view screen for an expense or distance claim, passing the
        // expense id. The handler returns true after launching.
        viewModel.event.observe(this, EventObserver<ExpensesEvent> {
            when(it) {
                is ExpensesEvent.ShowExpenseEdit -> editExpenseClaim.launch(it.expenseId)
                is ExpensesEvent.ShowExpenseView -> viewExpenseClaim.launch(it.expenseId)
                is ExpensesEvent.ShowDistanceEdit -> editDistanceClaim.launch(it.expenseId)
                is ExpensesEvent.ShowDistanceView -> viewDistanceClaim.launch(it.expenseId)
            }
            true
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is routed through onBackPressed so that it applies the same changes check.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Without changes, default back handling leaves the Activity's default RESULT_CANCELED in
        // place.
        if (hasExpenseChanges) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs only when a saved bundle exists, so a fresh launch keeps the false default.
        hasExpenseChanges = savedInstanceState.getBoolean(HAS_EXPENSE_CHANGES, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(HAS_EXPENSE_CHANGES, hasExpenseChanges)
        super.onSaveInstanceState(outState)
    }

    /**
     * List callbacks from ExpensesController are passed straight on to the view model.
     */
    override fun onExpenseClicked(expense: Expense) {
        viewModel.onExpenseClicked(expense)
    }

    override fun onRetryClicked() {
        viewModel.reloadExpenses()
    }

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    /**
     * Intent extra keys for the three required launch values, plus the saved-state key for
     * hasExpenseChanges.
     */
    companion object {
        const val USER_ID = "user-id"
        const val FOLDER_ID = "folder-id"
        const val FOLDER_NAME = "folder-name"
        const val HAS_EXPENSE_CHANGES = "has-expense-changes"
    }
}
