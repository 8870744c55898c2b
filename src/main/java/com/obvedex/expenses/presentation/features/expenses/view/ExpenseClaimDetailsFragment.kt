package com.obvedex.expenses.presentation.features.expenses.view

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.domain.models.ExpenseClaimItem
import com.obvedex.expenses.domain.models.getValueOrNull
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.shared.showDeclineDialog
import com.obvedex.expenses.presentation.shared.showDeleteDialog
import com.obvedex.expenses.presentation.databinding.FragmentStatusHistoryBinding
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.shared.ClaimDetailsStatusDialogHandler
import com.obvedex.expenses.presentation.shared.LCE
import com.obvedex.expenses.presentation.shared.contentOrNull
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows a loaded expense claim with the actions the user may take on it. It has no layout of its
 * own: the status history layout already holds the toolbar and list it needs.
 */
class ExpenseClaimDetailsFragment : Fragment(R.layout.fragment_status_history),
    ExpenseClaimDetailsController.Listener,
    ClaimDetailsStatusDialogHandler.Listener {

    private val args: ExpenseClaimDetailsFragmentArgs by navArgs()

    /**
     * Shared with the activity, which created it with the same expense id.
     */
    private val detailsViewModel: ExpenseClaimDetailsViewModel by sharedViewModel { parametersOf(args.expenseId) }
    private lateinit var binding: FragmentStatusHistoryBinding
    private lateinit var statusDialogHandler: ClaimDetailsStatusDialogHandler
    private lateinit var editExpenseClaim: ActivityResultLauncher<String>

    private val controller: ExpenseClaimDetailsController by lazy {
        ExpenseClaimDetailsController(resources, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusDialogHandler = ClaimDetailsStatusDialogHandler(requireContext(), this)
        // A claim changed in the editor is stale here, so the caller gets the result and reloads.
        editExpenseClaim = registerForActivityResult(EditExpenseClaim()) { edited ->
            if (edited) successDelayFinished()
        }
        // The loading screen below this one has nothing to show again, so back closes the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) { requireActivity().finish() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatusHistoryBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController(), AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build())
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        setupMenu()
        binding.content.setController(controller)

        detailsViewModel.state.observe(viewLifecycleOwner) {
            controller.setData(it)
            refreshToolbar(it)
            statusDialogHandler.refreshStatusDialog(it.contentOrNull()?.actionLoadingState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        statusDialogHandler.clearListeners()
    }

    override fun onRetryClicked() {
        detailsViewModel.load()
    }

    override fun onItemClicked(item: ExpenseClaimItem) {
        item.id.getValueOrNull()?.let {
            findNavController().navigate(ExpenseClaimDetailsFragmentDirections.actionExpenseItemDetails(args.expenseId, it))
        }
    }

    override fun onDocumentClicked() {
        findNavController().navigate(ExpenseClaimDetailsFragmentDirections.actionDocument())
    }

    override fun successDelayFinished() {
        // RESULT_OK tells the list that opened this screen to refresh.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun errorActionStateHandled() {
        detailsViewModel.errorActionStateHandled()
    }

    private fun setupMenu() = with(binding.toolbar) {
        menu.add(Menu.NONE, R.id.action_status_history, Menu.NONE, R.string.claim_details_status_history)
        menu.add(Menu.NONE, R.id.menu_approve, Menu.NONE, R.string.claim_details_approve)
        menu.add(Menu.NONE, R.id.menu_decline, Menu.NONE, R.string.claim_details_decline)
        menu.add(Menu.NONE, R.id.menu_edit, Menu.NONE, R.string.claim_details_edit)
        menu.add(Menu.NONE, R.id.menu_delete, Menu.NONE, R.string.delete)
        setOnMenuItemClickListener {
            onMenuClicked(it.itemId)
            true
        }
    }

    /**
     * Every action stays hidden until the claim has loaded; then each one follows its permission.
     */
    private fun refreshToolbar(state: LCE<ViewExpenseClaimViewState>) = with(binding.toolbar) {
        val content = state.contentOrNull()
        content?.let { title = it.expenseClaim.status.format(resources, false) }
        val statusHistory = (content?.expenseClaim as? ExpenseClaim.NormalExpenseClaim)?.statusHistory.orEmpty()
        menu.findItem(R.id.action_status_history).isVisible = statusHistory.isNotEmpty()
        menu.findItem(R.id.menu_approve).isVisible = content?.permissions?.canApprove == true
        menu.findItem(R.id.menu_decline).isVisible = content?.permissions?.canDecline == true
        menu.findItem(R.id.menu_edit).isVisible = content?.permissions?.canEdit == true
        menu.findItem(R.id.menu_delete).isVisible = content?.permissions?.canDelete == true
    }

    private fun onMenuClicked(itemId: Int) {
        when (itemId) {
            R.id.action_status_history -> findNavController().navigate(ExpenseClaimDetailsFragmentDirections.actionStatusHistory())
            R.id.menu_approve -> detailsViewModel.approve()
            R.id.menu_decline -> showDeclineDialog(detailsViewModel::decline)
            R.id.menu_edit -> {
                detailsViewModel.logEdit()
                editExpenseClaim.launch(args.expenseId)
            }
            R.id.menu_delete -> showDeleteDialog(detailsViewModel::delete)
        }
    }
}
