/*
 * Shows one group's expense claims for a given user in an Epoxy list, fed by
 * GroupExpensesViewModel and drawn by ExpensesController. The user id, group id and group name
 * come in as intent extras, and onCreate starts the first load. It then observes view-model state
 * to redraw the list, and events to open edit or view screens for expense or distance claims. When
 * one of those screens reports a save, the list reloads and the activity is marked as changed, so
 * leaving it returns RESULT_OK to its caller.
 */
package com.obvedex.legacy.expenses.expense.list.group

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
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.EventObserver
import javax.inject.Inject

class GroupExpensesActivity : DaggerExpensesActivity(), ExpensesController.Listener {
    /**
     * Set once any opened screen reports a save. It survives recreation through the saved instance
     * state and decides the result sent on back.
     */
    private var hasExpenseChanges = false
    private lateinit var swipeToRefresh: SwipeRefreshLayout
    private lateinit var expensesList: EpoxyRecyclerView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<GroupExpensesViewModel> { viewModelFactory }
    /**
     * The activity itself is passed as the listener for clicks, retry and paging.
     */
    private val controller by lazy { ExpensesController(resources, this) }

    /**
     * One callback shared by all four result contracts. A false result, meaning nothing was saved,
     * leaves both the flag and the list untouched.
     */
    private val refreshExpenses = { expenseSaved: Boolean ->
        if (expenseSaved) {
            hasExpenseChanges = true
            viewModel.reloadExpenses()
        }
    }

    /**
     * Registered as field initialisers, because the activity-result API requires registration
     * before the activity reaches STARTED.
     */
    private val editExpenseClaim = registerForActivityResult(EditExpenseClaim(), refreshExpenses)
    private val editDistanceClaim = registerForActivityResult(MileageClaimEditExistingDetailsResultContract(), refreshExpenses)

    private val viewExpenseClaim = registerForActivityResult(ExpenseClaimDetailsResultContract(), refreshExpenses)
    private val viewDistanceClaim = registerForActivityResult(MileageClaimDetailsResultContract(), refreshExpenses)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expenses)

        // Each extra is mandatory. A missing one fails fast with IllegalStateException before any
        // loading starts.
        val userId = intent.extras?.getString(USER_ID) ?: throw IllegalStateException("User id must be provided")
        val groupId = intent.extras?.getString(GROUP_ID) ?: throw IllegalStateException("Group id must be provided")
        val groupName = intent.extras?.getString(GROUP_NAME) ?: throw IllegalStateException("Group name must be provided")

        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.initialLoadOfExpenses(userId, groupId)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = groupName
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        swipeToRefresh = findViewById(R.id.swipe_container)
        swipeToRefresh.setColorSchemeResources(R.color.swipe_refresh_spinner)

        expensesList = findViewById(R.id.list)
        expensesList.setController(controller)

        swipeToRefresh.setOnRefreshListener {
            viewModel.reloadExpenses()
        }

        viewModel.state.observe(this) { state ->
            controller.setData(state)
            // Any new state, whether from pull-to-refresh or another reload, ends the refresh
            // spinner.
            swipeToRefresh.isRefreshing = false
        }

        // The trailing let turns the exhaustive when into the handler's true result.
        viewModel.event.observe(this, EventObserver { event ->
            // Used as an expression so that every event type must be handled
            when (event) {
                is ExpensesEvent.ShowExpenseEdit -> editExpenseClaim.launch(event.expenseId)
                is ExpensesEvent.ShowExpenseView -> viewExpenseClaim.launch(event.expenseId)
                is ExpensesEvent.ShowDistanceEdit -> editDistanceClaim.launch(event.expenseId)
                is ExpensesEvent.ShowDistanceView -> viewDistanceClaim.launch(event.expenseId)
            }.let { true }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through the same back logic, so an up press also
                // reports changes.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // With changes, the caller gets RESULT_OK. Otherwise the default back handling runs and no
        // result is set here.
        if (hasExpenseChanges) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the flag written in onSaveInstanceState, so a rotation after a save still
        // reports RESULT_OK.
        hasExpenseChanges = savedInstanceState.getBoolean(HAS_EXPENSE_CHANGES)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(HAS_EXPENSE_CHANGES, hasExpenseChanges)
        super.onSaveInstanceState(outState)
    }

    override fun onExpenseClicked(expense: Expense) {
        viewModel.onExpenseClicked(expense)
    }

    override fun onRetryClicked() {
        viewModel.reloadExpenses()
    }

    override fun onLoadMore() {
        // Paging request from the controller, passed on to the view model.
        viewModel.loadMore()
    }

    companion object {
        /**
         * Intent extra keys that onCreate requires; HAS_EXPENSE_CHANGES is only the saved-state
         * key.
         */
        const val USER_ID = "user-id"
        const val GROUP_ID = "group-id"
        const val GROUP_NAME = "group-name"

        const val HAS_EXPENSE_CHANGES = "has-expense-changes"
    }
}
