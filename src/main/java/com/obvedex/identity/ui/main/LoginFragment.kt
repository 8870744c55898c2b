/*
 * Shows an empty view and runs the login flow from the Android runtime once, passing its result to
 * the activity-scoped view model.
 */
package com.obvedex.identity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.core.android.androidRuntime

internal class LoginFragment : Fragment() {

    /**
     * Activity scope gives the same view model instance to the activity's other fragments; lazy
     * because requireActivity() throws before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        ).get(IdentityIntegrationViewModel::class.java)
    }

    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * started.
     */
    private val login = registerForActivityResult(
        IdentityIntegration.core.androidRuntime.login()
    ) {
        viewModel.onLoginComplete(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Start the login flow only once, not again after a configuration change
        if (savedInstanceState == null) {
            login.launch(Unit)
        }
    }
}
