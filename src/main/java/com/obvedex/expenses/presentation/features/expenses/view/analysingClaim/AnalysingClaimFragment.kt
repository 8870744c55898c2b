/*
 * Shows the progress of a claim being analysed, either as a PDF preview or as a list built by
 * AnalysingClaimController, and lets the user leave to fill the claim in by hand. Both view models
 * are scoped to the host activity, so their state is shared with other fragments in that activity.
 * onCreate registers the edit launcher, and onViewCreated binds the views, follows the analysis
 * state and wires the manual-entry button. A retry in the list comes back through the Listener
 * callback to the view model.
 */
package com.obvedex.expenses.presentation.features.expenses.view.analysingClaim

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvedex.expenses.domain.models.getValueOrNull
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentAnalysingClaimBinding
import com.obvedex.expenses.presentation.features.expenses.view.EditExpenseClaim
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsFragmentArgs
import com.obvedex.expenses.presentation.features.expenses.view.ExpenseClaimDetailsViewModel
import com.obvedex.expenses.presentation.shared.contentOrNull
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class AnalysingClaimFragment : Fragment(), AnalysingClaimController.Listener {

    /**
     * Owned by the activity rather than this fragment, so the same instance and its state outlive
     * this fragment's view.
     */
    private val analysingClaimViewModel: AnalysingClaimViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AnalysingClaimViewModel>(owner = { ViewModelOwner.from(requireActivity()) })
    }
    private val detailsViewModel: ExpenseClaimDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The expense id from the navigation arguments is passed to Koin as the constructor
        // parameter; it only matters when the instance is first created for the activity.
        getViewModel<ExpenseClaimDetailsViewModel>(owner = { ViewModelOwner.from(requireActivity()) }) {
            parametersOf(args.expenseId)
        }
    }
    private val args: ExpenseClaimDetailsFragmentArgs by navArgs()

    private lateinit var binding: FragmentAnalysingClaimBinding

    private val controller: AnalysingClaimController by lazy {
        AnalysingClaimController(resources, this)
    }

    /**
     * Result handler for the edit screen: a true result makes the activity return RESULT_OK and
     * close, while false leaves this screen open.
     */
    private val closeExpense = { claimChanged: Boolean ->
        if (claimChanged) {
            requireActivity().setResult(RESULT_OK)
            requireActivity().finish()
        }
    }

    private lateinit var editExpenseClaim: ActivityResultLauncher<String>


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_analysing_claim, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started, which is
        // why this is done in onCreate and not in onViewCreated.
        editExpenseClaim = registerForActivityResult(
            EditExpenseClaim(),
            closeExpense
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAnalysingClaimBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())

        // Set after setupWithNavController, this replaces the navigate-up handling, so the toolbar
        // icon closes the whole activity.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Registered as disabled (false), so this callback does not handle back presses unless it
        // is enabled later.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false
        ) { requireActivity().finish() }

        binding.content.setController(controller)
        binding.content.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        // A PDF state shows the PDF view and hides the list. Any other state, including empty
        // content, does the reverse. In every case the controller still receives the full state.
        analysingClaimViewModel.state.observe(viewLifecycleOwner, {
            when (val state =  it.contentOrNull()) {
                is AnalysingClaimState.AnalysingClaimPdfState -> {
                    binding.pdfView.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE
                    binding.pdfView
                        .fromUri(Uri.fromFile(state.pdfFile))
                        .load()
                }
                else -> {
                    binding.pdfView.visibility = View.INVISIBLE
                    binding.content.visibility = View.VISIBLE
                }
            }
            controller.setData(it)
        })
        binding.analyzingBottomSheet.fillItOutMyselfButton.setOnClickListener {
            // If the details state has no content, claim or id value, the tap does nothing.
            val expenseId =
                detailsViewModel.state.value.contentOrNull()?.expenseClaim?.id
            expenseId?.getValueOrNull()?.let {
                editExpenseClaim.launch(it)
            }
        }
    }

    /**
     * Called by the controller through its Listener when the user asks to retry.
     */
    override fun onRetryClicked() {
        analysingClaimViewModel.retry()
    }
}
