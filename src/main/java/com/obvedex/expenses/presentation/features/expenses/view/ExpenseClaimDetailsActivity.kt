/*
 * Shows one expense claim by moving a navigation host between loading, details, analysing and
 * error screens, choosing the screen from the LCE state emitted by the details view model. The
 * claim id is read from the launching intent and passed to that view model when it is created, so
 * it must be set before the view model is first used. On content, a normal claim opens the details
 * screen with the id as arguments and sends its document and status history to the shared view
 * models. A transcribing claim instead hands its document to the analysing view model. The status
 * history view model is told of each loading, success or failure.
 */
package com.obvedex.expenses.presentation.features.expenses.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvedex.expenses.domain.models.ExpenseClaim
import com.obvedex.expenses.presentation.databinding.ActivityExpenseClaimDetailsBinding
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.features.document.DocumentViewModel
import com.obvedex.expenses.presentation.features.expenses.view.analysingClaim.AnalysingClaimViewModel
import com.obvedex.expenses.presentation.features.status.StatusHistoryViewModel
import com.obvedex.expenses.presentation.shared.LCE
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExpenseClaimDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExpenseClaimDetailsBinding
    /**
     * Set in onCreate before detailsViewModel is first read, because the view model's parameter
     * lambda reads it.
     */
    private lateinit var expenseId: String

    /**
     * Created lazily on first access, which happens in onCreate after expenseId is assigned, so
     * the lambda sees the real id.
     */
    private val detailsViewModel: ExpenseClaimDetailsViewModel by viewModel { parametersOf(expenseId) }
    private val analysingViewModel: AnalysingClaimViewModel by viewModel()
    private val statusHistoryViewModel: StatusHistoryViewModel by viewModel()
    private val documentViewModel: DocumentViewModel by viewModel()

    companion object {
        internal const val EXTRA_CLAIM_ID = "extra-claim-id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpenseClaimDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without this extra the activity cannot load anything, so onCreate stops with an
        // exception.
        expenseId =  intent.getStringExtra(EXTRA_CLAIM_ID)
            ?: throw IllegalStateException("Missing required parameter: EXTRA_CLAIM_ID")

        val navController = getNavController()

        // The observer is tied to this activity's lifecycle, and every new state runs through the
        // when below.
        detailsViewModel.state.observe(this, Observer {
            when (it) {
                // Both states show the loading screen, so the status history is put into its
                // loading state as well.
                LCE.Uninitialized, LCE.Loading -> {
                    navController.navigate(R.id.loadingFragment)
                    statusHistoryViewModel.statusHistoryLoading()
                }
                is LCE.Content -> {

                    val expenseClaim = it.content.expenseClaim

                    if (expenseClaim is ExpenseClaim.NormalExpenseClaim) {
                        val currentDestination = navController.currentDestination
                        // Moves away only while the loading screen is showing, so a repeated
                        // Content emission does not navigate a second time.
                        if (currentDestination != null && currentDestination.id == R.id.loadingFragment) {
                            navController.navigate(
                                R.id.action_loadingFragment_to_expenseClaimDetailsFragment,
                                ExpenseClaimDetailsFragmentArgs(expenseId).toBundle()
                            )

                            // The document may be null, and is only sent on when present.
                            it.content.expenseClaim.document?.let { document ->
                                documentViewModel.documentUpdated(document)
                            }
                            statusHistoryViewModel.statusHistoryUpdated(expenseClaim.statusHistory)
                        }
                    }

                    else if (expenseClaim is ExpenseClaim.TranscribingExpenseClaim) {
                        val currentDestination = navController.currentDestination
                        if (currentDestination != null && currentDestination.id == R.id.loadingFragment) {
                            analysingViewModel.provideDocument(expenseClaim.document)
                            navController.navigate(R.id.action_loadingFragment_to_analysingClaimFragment)
                            // This branch has no status history to show, so the history view model
                            // is put into its failed state.
                            statusHistoryViewModel.statusHistoryFailedToLoad()
                        }
                    }
                }
                is LCE.Error -> {
                    navController.navigate(R.id.action_loadingFragment_to_errorFragment)
                    statusHistoryViewModel.statusHistoryFailedToLoad()
                }
            }
        })
    }

    private fun getNavController(): NavController {
        // The cast throws ClassCastException if nav_host_fragment is missing or is not a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }
}
