/*
 * Shows a team's expense list and routes its interactions through an activity-scoped view model.
 * State from the view model feeds the Epoxy controller and the swipe-refresh spinner. Row clicks
 * come back through the controller's Listener callbacks and are passed to the view model, which
 * answers with one-shot events that this fragment turns into screen launches. Each launched screen
 * returns a Boolean, and true triggers a refresh. The launchers are registered in onCreate because
 * registerForActivityResult must be called before the fragment is started.
 */
package com.obvedex.legacy.expenses.expense.list.team

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditExistingDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsResultContract
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.EditExpenseClaim
import com.obvedex.legacy.expenses.expense.list.user.OpenUserExpenses
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.EventObserverHandled
import com.obvedex.legacy.expenses.utils.contentOrNull
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class TeamExpensesFragment : DaggerFragment(R.layout.fragment_team_expenses), TeamExpensesController.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the host activity. The factory is injected by DaggerFragment in onAttach, which
     * is before this delegate is first read.
     */
    private val viewModel: TeamExpensesViewModel by activityViewModels { viewModelFactory }

    /**
     * Lazy because resources needs an attached context, which exists by the time onViewCreated
     * first reads the controller.
     */
    private val controller by lazy { TeamExpensesController(resources, this) }

    private lateinit var swipeToRefresh: SwipeRefreshLayout

    private lateinit var expensesList: EpoxyRecyclerView

    private lateinit var showUserExpenses: ActivityResultLauncher<OpenUserExpenses.UserDetails>

    private lateinit var editExpenseClaim: ActivityResultLauncher<String>

    private lateinit var editDistanceClaim: ActivityResultLauncher<String>

    private lateinit var viewExpenseClaim: ActivityResultLauncher<String>

    private lateinit var viewDistanceClaim: ActivityResultLauncher<String>

    // Reloads the list when a launched screen reports a change
    private val refreshExpenses: (Boolean) -> Unit = {
        if (it) {
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All five launchers share one callback, so any screen reporting true causes a refresh.
        showUserExpenses = registerForActivityResult(OpenUserExpenses(), refreshExpenses)
        editExpenseClaim = registerForActivityResult(EditExpenseClaim(), refreshExpenses)
        editDistanceClaim = registerForActivityResult(MileageClaimEditExistingDetailsResultContract(), refreshExpenses)
        viewExpenseClaim = registerForActivityResult(ExpenseClaimDetailsResultContract(), refreshExpenses)
        viewDistanceClaim = registerForActivityResult(MileageClaimDetailsResultContract(), refreshExpenses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeToRefresh = view.findViewById(R.id.swipe_container)
        swipeToRefresh.setColorSchemeResources(R.color.swipe_refresh_spinner)

        expensesList = view.findViewById(R.id.list)
        expensesList.setController(controller)

        swipeToRefresh.setOnRefreshListener { viewModel.refresh() }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.state.observe(viewLifecycleOwner) { lce ->
            controller.setData(lce)
            // The spinner stays on only when the state holds content whose refreshing flag is
            // true. Any state without content, for example loading or error, turns it off.
            swipeToRefresh.isRefreshing = lce.contentOrNull()?.refreshing ?: false
        }

        // Each event type is mapped to the launcher for its screen. Only the user event passes a
        // name as well as an id.
        viewModel.event.observe(viewLifecycleOwner, EventObserverHandled { event ->
            when (event) {
                is TeamExpensesEvent.ShowUserExpensesScreen -> showUserExpenses.launch(OpenUserExpenses.UserDetails(event.userId, event.userName))
                is TeamExpensesEvent.ShowExpenseEdit -> editExpenseClaim.launch(event.expenseId)
                is TeamExpensesEvent.ShowExpenseView -> viewExpenseClaim.launch(event.expenseId)
                is TeamExpensesEvent.ShowDistanceEdit -> editDistanceClaim.launch(event.expenseId)
                is TeamExpensesEvent.ShowDistanceView -> viewDistanceClaim.launch(event.expenseId)
            }
        })
    }

    /**
     * Retry goes through loadExpenses rather than the refresh used by swipe and by returning
     * screens.
     */
    override fun onRetryClicked() {
        viewModel.loadExpenses()
    }

    override fun onUserClicked(user: User) {
        viewModel.onUserClicked(user)
    }

    override fun onExpenseClicked(expense: Expense) {
        viewModel.onExpenseClicked(expense)
    }

}
