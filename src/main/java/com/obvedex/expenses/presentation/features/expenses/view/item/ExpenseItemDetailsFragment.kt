package com.obvedex.expenses.presentation.features.expenses.view.item

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentStatusHistoryBinding
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shows one line item of the claim that the shared details view model holds; it loads nothing
 * itself. Its arguments are the ones ExpenseClaimDetailsFragmentDirections.actionExpenseItemDetails
 * puts in the bundle.
 */
class ExpenseItemDetailsFragment : Fragment(R.layout.fragment_status_history), ExpenseItemDetailsController.Listener {

    private val detailsViewModel: ExpenseClaimDetailsViewModel by sharedViewModel {
        parametersOf(requireArguments().getString(ARG_EXPENSE_ID))
    }
    private lateinit var binding: FragmentStatusHistoryBinding

    private val controller: ExpenseItemDetailsController by lazy {
        ExpenseItemDetailsController(resources, requireArguments().getString(ARG_ITEM_ID).orEmpty(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatusHistoryBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setTitle(R.string.claim_details_item_title)
        binding.content.setController(controller)
        detailsViewModel.state.observe(viewLifecycleOwner, controller::setData)
    }

    override fun onRetryClicked() {
        detailsViewModel.load()
    }

    companion object {
        private const val ARG_EXPENSE_ID = "expenseId"
        private const val ARG_ITEM_ID = "itemId"
    }
}
