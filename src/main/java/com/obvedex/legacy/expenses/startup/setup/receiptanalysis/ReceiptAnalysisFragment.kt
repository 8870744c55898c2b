/*
 * Runs the setup step where the user turns receipt analysis on or declines it, and reports success
 * to the shared setup flow. Each button calls the view model's updateReceiptAnalysis: the primary
 * button passes true and the secondary button passes false. The state observer hides the layout
 * until content arrives, restyles the secondary button and shows or dismisses a saving dialog.
 * Event handling then advances the parent flow on success, shows a toast when settings fail to
 * load, or offers a retry dialog.
 */
package com.obvedex.legacy.expenses.startup.setup.receiptanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.startup.setup.SetupDialogs
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class ReceiptAnalysisFragment : DaggerFragment() {

    private lateinit var secondaryButton: Button
    private lateinit var turnOnReceiptAnalysisButton: Button
    var loadingDialog: AlertDialog? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var viewModel: ReceiptAnalysisViewModel

    /**
     * Scoped to the activity, so every setup screen shares one instance; it is built lazily with
     * viewModelFactory, which must already be injected on first access.
     */
    private val parentViewModel: SetupExpensesViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_receipt_analysis, container, false)
        secondaryButton = root.findViewById(R.id.secondary_action)
        turnOnReceiptAnalysisButton = root.findViewById(R.id.use_this_distance_button)
        turnOnReceiptAnalysisButton.setOnClickListener { viewModel.updateReceiptAnalysis(true) }
        // Observing with viewLifecycleOwner ties both observers to the view, so they are removed
        // when the view is destroyed and are not stacked on the next onCreateView.
        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is ReceiptAnalysisEvent.ReceiptAnalysisUpdated -> {
                    // Any open saving dialog is closed before the parent moves on to the next
                    // step.
                    loadingDialog?.dismiss()
                    parentViewModel.receiptAnalysisSelected()
                }
                is ReceiptAnalysisEvent.ErrorLoadingSettings -> {
                    Toast.makeText(requireContext(), "Error loading settings", Toast.LENGTH_LONG)
                        .show()
                }
                is ReceiptAnalysisEvent.ErrorUpdatingReceiptAnalysis -> {
                    SetupDialogs.showErrorDialog(requireContext()) {
                        // The retry resends the same flag that failed, so a failed "off" request
                        // is retried as off, not on.
                        viewModel.updateReceiptAnalysis(event.active)
                    }
                }
            }
            true
        })
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is LCE.Content -> {
                    root.visibility = View.VISIBLE
                    setupSecondaryButton(state.content.transcriptionEnabled)
                    if (state.content.updatingTranscription) {
                        // The previous dialog is dismissed first, so repeated updating states
                        // replace the dialog instead of stacking new ones.
                        loadingDialog?.dismiss()
                        loadingDialog = SetupDialogs.showProgressDialog(
                            requireContext(),
                            R.string.saving
                        )
                    } else {
                        loadingDialog?.dismiss()
                    }
                }
                else -> {
                    // Any state other than Content, such as loading or error, hides the whole
                    // screen.
                    root.visibility = View.GONE
                }
            }
        })
        return root
    }

    /**
     * This runs on every Content state. Only the label and colour follow transcriptionEnabled:
     * "turn off" when enabled, "skip" when disabled. Both labels lead to the same false update.
     */
    private fun setupSecondaryButton(transcriptionEnabled: Boolean) {
        if (transcriptionEnabled) {
            secondaryButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_error))
            secondaryButton.setText(R.string.btn_turn_off_transcription)
        } else {
            secondaryButton.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.btn_primary_normal_v2)
            )
            secondaryButton.setText(R.string.btn_skip_transcription)
        }
        // The listener is replaced on each call, so only one listener is ever attached to the
        // button.
        secondaryButton.setOnClickListener { viewModel.updateReceiptAnalysis(false) }
    }
}
