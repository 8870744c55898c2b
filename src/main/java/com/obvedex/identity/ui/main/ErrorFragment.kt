/*
 * Shows an error screen for the signed-in user with two ways out: log in again or forget the user.
 * Logging in again launches the core login contract. A success for the same user id hands the
 * login data to the activity's view model through onRecoverFromError. A different user or a login
 * error shows a dialog that can retry. Forgetting asks for confirmation, then launches the
 * integration logout contract and starts the default activity.
 */
package com.obvedex.identity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.UserData
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.IdentityLoginResult
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.integration.R

class ErrorFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares the instance the activity and its
     * other fragments use. It is lazy so requireActivity is only called once the fragment is
     * attached.
     */
    private val viewModel: IdentityIntegrationViewModel by lazy {
        requireActivity().run {
            ViewModelProvider(
                this,
                SavedStateViewModelFactory(application, this),
            ).get(IdentityIntegrationViewModel::class.java)
        }
    }

    /**
     * On first access this throws IllegalStateException if the repository holds no user.
     * onViewCreated reads it, so the screen cannot be shown without a user.
     */
    private val currentUser: UserData by lazy {
        IdentityIntegration.internalRepository.getUserData()
            ?: throw IllegalStateException("An active user is required")
    }

    /**
     * This is registered in a property initializer, during fragment construction, which meets the
     * rule that activity result launchers must be registered before the fragment is created.
     */
    private val requestPasswordUnlock: ActivityResultLauncher<Unit> =
        registerForActivityResult(IdentityCore.androidRuntime.login()) { result ->
            when (result) {
                is IdentityLoginResult.Success -> {
                    // Only the same user id recovers. If another account logs in, a dialog names
                    // the original user and the app, and its positive button retries.
                    if(result.data.userData.userId == currentUser.userId) {
                        viewModel.onRecoverFromError(result.data)
                    } else {
                        AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                            .setTitle(R.string.password_lock_error_user_title)
                            .setMessage(
                                getString(
                                    R.string.password_lock_error_user_message,
                                    currentUser.preferredUsername,
                                    IdentityIntegration.applicationName,
                                )
                            )
                            .setNegativeButton(R.string.password_lock_error_negative) { _, _ -> }
                            .setPositiveButton(R.string.password_lock_error_positive) { _, _ ->
                                retryPasswordLogin()
                            }
                            .show()
                    }
                }

                is IdentityLoginResult.Error -> {
                    // The negative button only dismisses the dialog, leaving the user on this
                    // error screen.
                    AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                        .setTitle(R.string.password_lock_error_title)
                        .setMessage(R.string.password_lock_error_message)
                        .setNegativeButton(R.string.password_lock_error_negative) { _, _-> }
                        .setPositiveButton(R.string.password_lock_error_positive) { _, _ ->
                            retryPasswordLogin()
                        }
                        .show()
                }
            }
        }

    /**
     * The logout result is ignored, so the default activity is launched whatever the outcome.
     */
    private val requestLogout =
        registerForActivityResult(IdentityIntegration.logout()) { result ->
            requireContext().launchDefaultActivity()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons are looked up in the inflated fragment_error layout.
        requireView().findViewById<Button>(R.id.errorLoginAgainButton).setOnClickListener {
            retryPasswordLogin()
        }

        requireView().findViewById<Button>(R.id.forgetButton).apply {
            // The label embeds the current user's preferred username. Reading it here triggers the
            // lazy lookup and its possible exception.
            text = getString(R.string.lock_screen_forget_user, currentUser.preferredUsername)
        }
        requireView().findViewById<Button>(R.id.forgetButton).setOnClickListener {
            AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                .setTitle(R.string.lock_screen_forget_user_title)
                .setMessage(getString(R.string.lock_screen_forget_user_message, currentUser.preferredUsername))
                .setNegativeButton(R.string.lock_screen_forget_user_negative) { _, _->
                    // Cancel
                }
                .setPositiveButton(R.string.lock_screen_forget_user_positive) { _, _ ->
                    requestLogout.launch(Unit)
                }
                .show()
        }
    }

    /**
     * The login-again button and both dialogs' positive buttons retry through here, so every retry
     * launches the same contract with Unit input.
     */
    private fun retryPasswordLogin() {
        requestPasswordUnlock.launch(Unit)
    }
}
