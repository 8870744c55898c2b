/*
 * Shows one user's expenses in an Epoxy list, backed by a view model shared with the host
 * activity. The user id travels from getInstance through the arguments bundle into loadExpenses in
 * onCreate. Row clicks go from the controller to the view model, which answers with events that
 * this fragment turns into launches of activity-result contracts. Each contract's Boolean result
 * goes to one handler, where true notifies the host activity and reloads the list.
 */
package com.obvedex.legacy.expenses.expense.list.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditExistingDetailsResultContract
import com.obvedex.expenses.presentation.features.mileage.view.MileageClaimDetailsResultContract
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.expense.edit.expenseEdit.EditExpenseClaim
import com.obvedex.legacy.expenses.expense.list.folder.OpenFolderExpenses
import com.obvedex.legacy.expenses.expense.list.group.OpenGroupExpenses
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.Folder
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.utils.EventObserverHandled
import com.obvedex.legacy.expenses.utils.ExpenseViewUtils
import com.obvedex.legacy.expenses.utils.contentOrNull
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class UserExpensesFragment: DaggerFragment() , UserExpensesController.Listener {

    companion object {
        /**
         * Key under which getInstance stores the user id and onCreate reads it back.
         */
        private const val USER_ID = "user-id"

        @JvmStatic
        fun getInstance(userId: String): UserExpensesFragment {
            val bundle = Bundle().apply {
                putString(USER_ID,userId)
            }
            return UserExpensesFragment().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var editExpenseClaim: ActivityResultLauncher<String>
    private lateinit var editDistanceClaim: ActivityResultLauncher<String>
    private lateinit var viewExpenseClaim: ActivityResultLauncher<String>
    private lateinit var viewDistanceClaim: ActivityResultLauncher<String>
    private lateinit var openGroupExpenses: ActivityResultLauncher<OpenGroupExpenses.GroupDetails>
    private lateinit var openFolderExpenses: ActivityResultLauncher<OpenFolderExpenses.FolderDetails>

    /**
     * Scoped to the activity, so other fragments of that activity that ask for this type with
     * activityViewModels get the same instance and state. It is first read in onCreate, which is
     * when viewModelFactory is used.
     */
    private val viewModel: UserExpensesViewModel by activityViewModels{viewModelFactory}

    /**
     * Lazy because resources need an attached fragment; the controller calls back into this
     * fragment through Listener.
     */
    private val controller: UserExpensesController by lazy {
        UserExpensesController(resources,this)
    }

    private lateinit var expensesList: EpoxyRecyclerView
    private lateinit var swipeToRefresh: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_expenses, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All six launchers are registered in onCreate, before the fragment starts, as
        // registerForActivityResult requires. refreshExpenses is already set here because property
        // initializers run at construction, before onCreate.
        editExpenseClaim = registerForActivityResult(EditExpenseClaim(),refreshExpenses)
        editDistanceClaim = registerForActivityResult(MileageClaimEditExistingDetailsResultContract(),refreshExpenses)
        viewExpenseClaim = registerForActivityResult(ExpenseClaimDetailsResultContract(),refreshExpenses)
        viewDistanceClaim = registerForActivityResult(MileageClaimDetailsResultContract(),refreshExpenses)
        openGroupExpenses = registerForActivityResult(OpenGroupExpenses(),refreshExpenses)
        openFolderExpenses = registerForActivityResult(OpenFolderExpenses(),refreshExpenses)
        // Loading starts on every onCreate, including after the fragment is recreated.
        viewModel.loadExpenses(
            arguments?.getString(USER_ID) ?: throw IllegalArgumentException("No user id passed")
        )
    }

    /**
     * Shared result handler. False leaves the list unchanged. True notifies the host and then asks
     * the view model to refresh.
     */
    private val refreshExpenses:(Boolean) -> Unit = {
        if(it) {
            // The cast gives null for a host that does not implement OnExpenseChangedListener, so
            // then only the refresh happens.
            val listener = (requireActivity() as? OnExpenseChangedListener)
            listener?.onExpenseChanged()
            viewModel.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeToRefresh = view.findViewById(R.id.swipe_container)
        swipeToRefresh.setColorSchemeResources(R.color.swipe_refresh_spinner)

        expensesList = view.findViewById(R.id.list)
        // The controller builds rows from whatever the state observer below passes to setData.
        expensesList.setController(controller)

        //Listeners
        swipeToRefresh.setOnRefreshListener { viewModel.refresh() }

        //Observers
        viewModel.state.observe(viewLifecycleOwner, Observer { lce ->
            controller.setData(lce)
            // The spinner shows only while loaded content reports refreshing. When contentOrNull
            // returns null, the elvis gives false and the spinner is hidden.
            swipeToRefresh.isRefreshing = lce.contentOrNull()?.refreshing?:false
        })
        // Each event maps to exactly one launcher. The group title is turned into text here
        // because ExpenseViewUtils needs resources.
        viewModel.event.observe(viewLifecycleOwner , EventObserverHandled{
            when (it) {
                is UserExpensesEvent.ShowFolderExpenses -> openFolderExpenses.launch(
                    OpenFolderExpenses.FolderDetails(
                        it.userId,
                        it.folderId,
                        it.folderName
                    )
                )
                is UserExpensesEvent.ShowGroupExpenses -> openGroupExpenses.launch(
                    OpenGroupExpenses.GroupDetails(
                        it.userId,
                        it.group.groupTypeId,
                        ExpenseViewUtils.getStringByGroupType(it.group,resources)
                    )
                )

                is UserExpensesEvent.ShowExpenseEdit -> editExpenseClaim.launch(it.expenseId)

                is UserExpensesEvent.ShowExpenseView -> viewExpenseClaim.launch(it.expenseId)

                is UserExpensesEvent.ShowDistanceEdit -> editDistanceClaim.launch(it.expenseId)

                is UserExpensesEvent.ShowDistanceView -> viewDistanceClaim.launch(it.expenseId)

            }
        }

        )
    }

    /**
     * Controller callbacks only forward to the view model. Any navigation comes back through the
     * event observer above.
     */
    override fun onRetryClicked() {
        viewModel.refresh()
    }

    override fun onExpenseClicked(expense: Expense) {
        viewModel.onExpenseClicked(expense)
    }

    override fun onFolderClicked(folder: Folder) {
        // Folder clicks go to the view model's onLabelClicked.
        viewModel.onLabelClicked(folder)
    }

    override fun onGroupClicked(groupType: ExpensesGroupType) {
        viewModel.onGroupClicked(groupType)
    }

}
