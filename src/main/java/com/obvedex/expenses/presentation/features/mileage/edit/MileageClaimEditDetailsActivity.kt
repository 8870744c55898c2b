/*
 * Hosts the mileage claim edit screens: it reads an optional claim id from the launching intent
 * and starts the navigation graph with it. It then turns each state of the details view model into
 * calls on the document and status history view models.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ActivityMileageClaimEditDetailsBinding
import com.obvedex.expenses.presentation.features.document.DocumentViewModel
import com.obvedex.expenses.presentation.features.status.StatusHistoryViewModel
import com.obvedex.expenses.presentation.shared.LCE
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MileageClaimEditDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMileageClaimEditDetailsBinding
    private var expenseId: String? = null
    /**
     * Created lazily on first access, so expenseId must be set from the intent before the state is
     * first observed in onCreate; an earlier read would pass null.
     */
    private val detailsViewModel: MileageClaimEditDetailsViewModel by viewModel {
        parametersOf(expenseId)
    }
    private val documentViewModel: DocumentViewModel by viewModel()
    private val statusHistoryViewModel: StatusHistoryViewModel by viewModel()

    /**
     * Looks up the host fragment on every access. The cast throws if nav_host_fragment is missing
     * or is not a NavHostFragment, so this only works after setContentView.
     */
    private val navController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMileageClaimEditDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val expenseId = intent.getStringExtra(EXTRA_CLAIM_ID)
        this.expenseId = expenseId

        // A missing extra yields args with a null expenseId, which toBundle still writes under its
        // key.
        val navArgs = if (expenseId == null) {
            MileageClaimEditDetailsFragmentArgs().toBundle()
        } else {
            MileageClaimEditDetailsFragmentArgs(expenseId).toBundle()
        }
        navController.setGraph(R.navigation.nav_mileage_claim_edit_details, navArgs)

        // Content also pushes the claim's document when there is one, Error reports a load
        // failure, and any other state is treated as loading.
        detailsViewModel.state.observe(this) { lce ->
            when (lce) {
                is LCE.Content -> {
                    lce.content.mileageClaim.document?.let {
                        documentViewModel.documentUpdated(it)
                    }
                    statusHistoryViewModel.statusHistoryUpdated(lce.content.mileageClaim.statusHistory)
                }
                is LCE.Error -> {
                    statusHistoryViewModel.statusHistoryFailedToLoad()
                }
                else -> {
                    statusHistoryViewModel.statusHistoryLoading()
                }
            }

        }
    }

    companion object {
        const val EXTRA_CLAIM_ID = "extra-claim-id"
    }
}
