/*
 * Shows a mileage claim's details. It reads the claim id from the launching intent, starts a
 * navigation graph with that id as arguments, and forwards the details view model's load state to
 * the status history and document view models.
 */
package com.obvedex.expenses.presentation.features.mileage.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ActivityMileageClaimDetailsBinding
import com.obvedex.expenses.presentation.features.document.DocumentViewModel
import com.obvedex.expenses.presentation.features.status.StatusHistoryViewModel
import com.obvedex.expenses.presentation.shared.LCE
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MileageClaimDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMileageClaimDetailsBinding
    private lateinit var expenseId: String

    /**
     * The id is passed to the view model when it is first used, so that use must come after
     * onCreate assigns expenseId.
     */
    private val detailsViewModel: MileageClaimDetailsViewModel by viewModel { parametersOf(expenseId) }
    private val documentViewModel: DocumentViewModel by viewModel()
    private val statusHistoryViewModel: StatusHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMileageClaimDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Launching without this extra throws here, before the graph or observer is set up.
        expenseId = intent.getStringExtra(EXTRA_CLAIM_ID)
            ?: throw IllegalStateException("Missing required parameter: EXTRA_CLAIM_ID")

        getNavController().setGraph(R.navigation.nav_mileage_claim_details, MileageClaimDetailsFragmentArgs(expenseId).toBundle())

        // Content forwards the status history, and the document only when it is present. Error
        // marks the history as failed, and any other state marks it as loading. The document view
        // model keeps whatever it last received.
        detailsViewModel.state.observe(this) {
            when (it) {
                is LCE.Content -> {
                    statusHistoryViewModel.statusHistoryUpdated(it.content.mileageClaim.statusHistory)
                    it.content.mileageClaim.document?.let { doc ->
                        documentViewModel.documentUpdated(doc)
                    }
                }
                is LCE.Error -> statusHistoryViewModel.statusHistoryFailedToLoad()
                else -> statusHistoryViewModel.statusHistoryLoading()
            }
        }
    }

    private fun getNavController(): NavController {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    companion object {
        const val EXTRA_CLAIM_ID = "extra-claim-id"
    }
}
