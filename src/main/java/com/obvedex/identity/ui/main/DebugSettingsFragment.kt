/*
 * Shows a bottom sheet that lists the production environment followed by the debug environments.
 * The fragment's own view is empty. Choosing an entry while no user data is stored switches the
 * core environment, reports Success with that environment's id to the activity-scoped view model,
 * and closes the sheet. Cancelling the sheet reports Error instead.
 */
package com.obvedex.identity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvedex.identity.IdentityEnvironment
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.core.IdentityCoreEnvironment
import com.obvedex.identity.integration.R

internal class DebugSettingsFragment : Fragment() {

    @Suppress("FunctionName")
    private val viewModel: IdentityIntegrationViewModel by lazy {
        // Scoped to the activity, so the result reaches the same view model instance the activity
        // and its other fragments use.
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity())).get(IdentityIntegrationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment has no visible content; everything is shown in the dialog below.
        return View(requireContext()) // Empty view since we're using a bottom sheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = BottomSheetDialog(requireContext())
        val dialogView = dialog.layoutInflater.inflate(R.layout.dialog_environment_selector, null)
        val adapter = EnvironmentSelectorAdapter(environments = buildEnvironmentsList()) { environment ->
            if (IdentityIntegration.repository.getUserData() == null) {
                IdentityIntegration.core.changeEnvironment(
                    IdentityCoreEnvironment(
                        environment.id,
                        environment.clientId,
                        environment.identityUrl,
                        environment.scopes,
                        environment.baseUrls
                    )
                )
                // This is reported only after the core environment has been changed.
                viewModel.onChooseDebugEnvironmentComplete(IdentityDebugSettingsResult.Success(environment.id))
                dialog.dismiss()
            } else {
                throw IllegalArgumentException("Current user needs to be logged out before switching environments")
            }
        }

        val environmentSelector = dialogView.findViewById<RecyclerView>(R.id.environmentSelector)
        environmentSelector.layoutManager = LinearLayoutManager(requireContext())
        environmentSelector.adapter = adapter

        dialog.setContentView(dialogView)
        // dismiss() on the success path does not fire this listener, so only back or outside-tap
        // cancellation reports Error.
        dialog.setOnCancelListener {
            viewModel.onChooseDebugEnvironmentComplete(IdentityDebugSettingsResult.Error)
        }
        dialog.show()
    }

    /**
     * Production always comes first, at position 0, with the debug environments after it in their
     * stored order.
     */
    private fun buildEnvironmentsList(): List<IdentityEnvironment> =
        listOf(IdentityIntegration.productionEnvironment) + IdentityIntegration.debugEnvironments
}
