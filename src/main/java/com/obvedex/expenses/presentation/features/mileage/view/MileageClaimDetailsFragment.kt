package com.obvedex.expenses.presentation.features.mileage.view

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.shared.showDeclineDialog
import com.obvedex.expenses.presentation.shared.showDeleteDialog
import com.obvedex.expenses.presentation.databinding.FragmentStatusHistoryBinding
import com.obvedex.expenses.presentation.features.mileage.edit.MileageClaimEditExistingDetailsResultContract
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.shared.ClaimDetailsStatusDialogHandler
import com.obvedex.expenses.presentation.shared.LCE
import com.obvedex.expenses.presentation.shared.contentOrNull
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Start destination of nav_mileage_claim_details: shows the claim with the actions the user may
 * take on it. It has no layout of its own: the status history layout already holds the toolbar
 * and list it needs.
 */
class MileageClaimDetailsFragment : Fragment(R.layout.fragment_status_history),
    MileageClaimDetailsController.Listener,
    ClaimDetailsStatusDialogHandler.Listener {

    private val args: MileageClaimDetailsFragmentArgs by navArgs()

    /**
     * Shared with the activity, which created it with the same expense id.
     */
    private val detailsViewModel: MileageClaimDetailsViewModel by sharedViewModel { parametersOf(args.expenseId) }
    private lateinit var binding: FragmentStatusHistoryBinding
    private lateinit var statusDialogHandler: ClaimDetailsStatusDialogHandler
    private lateinit var editMileageClaim: ActivityResultLauncher<String>

    private val controller: MileageClaimDetailsController by lazy {
        MileageClaimDetailsController(resources, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusDialogHandler = ClaimDetailsStatusDialogHandler(requireContext(), this)
        // A claim changed in the editor is stale here, so the caller gets the result and reloads.
        editMileageClaim = registerForActivityResult(MileageClaimEditExistingDetailsResultContract()) { edited ->
            if (edited) successDelayFinished()
        }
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

    override fun onDocumentClicked() {
        findNavController().navigate(MileageClaimDetailsFragmentDirections.actionDocument())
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
    private fun refreshToolbar(state: LCE<ViewMileageClaimViewState>) = with(binding.toolbar) {
        val content = state.contentOrNull()
        content?.let { title = it.mileageClaim.status.format(resources, true) }
        menu.findItem(R.id.action_status_history).isVisible = content?.mileageClaim?.statusHistory?.isNotEmpty() == true
        menu.findItem(R.id.menu_approve).isVisible = content?.permissions?.canApprove == true
        menu.findItem(R.id.menu_decline).isVisible = content?.permissions?.canDecline == true
        menu.findItem(R.id.menu_edit).isVisible = content?.permissions?.canEdit == true
        menu.findItem(R.id.menu_delete).isVisible = content?.permissions?.canDelete == true
    }

    private fun onMenuClicked(itemId: Int) {
        when (itemId) {
            R.id.action_status_history -> findNavController().navigate(MileageClaimDetailsFragmentDirections.actionStatusHistory())
            R.id.menu_approve -> detailsViewModel.approve()
            R.id.menu_decline -> showDeclineDialog(detailsViewModel::decline)
            R.id.menu_edit -> {
                detailsViewModel.logEdit()
                editMileageClaim.launch(args.expenseId)
            }
            R.id.menu_delete -> showDeleteDialog(detailsViewModel::delete)
        }
    }
}
