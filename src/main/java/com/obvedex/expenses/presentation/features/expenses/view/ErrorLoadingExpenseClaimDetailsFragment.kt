/*
 * Shows a generic error screen with a retry button when expense claim details fail to load. Retry
 * pops this screen off the back stack, then asks the details view model, keyed by the expense id
 * from the navigation arguments, to load again. The toolbar's up button and the system back button
 * both finish the whole activity instead of navigating back.
 */
package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentErrorLoadingExpenseClaimDetailsBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class ErrorLoadingExpenseClaimDetailsFragment : Fragment() {
    private val args: ExpenseClaimDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so retry reaches the same instance the activity's other fragments
     * get.
     */
    private val detailsViewModel: ExpenseClaimDetailsViewModel by sharedViewModel { parametersOf(args.expenseId) }
    private lateinit var binding: FragmentErrorLoadingExpenseClaimDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_error_loading_expense_claim_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentErrorLoadingExpenseClaimDetailsBinding.bind(view)

        binding.includeError.titleView.text = resources.getString(R.string.header_generic_error)
        binding.includeError.actionButton.text = resources.getString(R.string.label_retry)
        binding.includeError.actionButton.setOnClickListener {
            findNavController().popBackStack()

            detailsViewModel.load()
        }

        val toolbar: Toolbar = binding.toolbar as Toolbar
        val navController: NavController = findNavController()
        // An empty top-level set means every destination shows an up arrow, and the fallback that
        // returns false leaves unhandled up navigation unhandled.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)
        // Replaces the listener that setupWithNavController installed, so up closes the activity
        // rather than navigating.
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        requireActivity().onBackPressedDispatcher.addCallback(this) { requireActivity().finish() }
    }
}
