/*
 * Shows the lock screen and drives unlocking. On first creation it launches the biometric or
 * password check that matches the stored lock method, and it reports success to the
 * activity-scoped view model. Password results are checked against the stored user, so signing in
 * as a different account does not unlock, and failures offer a retry dialog. A full-screen overlay
 * hides content while a check is pending and stays up after success, but is cleared on failure.
 * The forget button asks for confirmation, then runs logout and launches the default activity.
 */
package com.obvedex.identity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.identity.UserData
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.IdentityLoginCancelled
import com.obvedex.identity.core.android.IdentityLoginResult
import com.obvedex.identity.core.android.androidRuntime
import com.obvedex.identity.integration.R

/**
 * A full screen fragment that will be displayed when the application is locked. This may require a
 * password or biometric check. Once the unlock has been performed, the view model will be
 * notified.
 */
internal class LockedFragment : Fragment() {
    /**
     * Read once on first access; throws IllegalStateException if the repository holds no lock
     * method, so the fragment must only be shown while one is stored.
     */
    private val lockMethod: LockMethod by lazy {
        IdentityIntegration.internalRepository.getLockMethod() ?: error("A lock method is required")
    }

    /**
     * Captured once on first access; every later password result is compared against this userId,
     * and its preferredUsername fills the dialogs and forget button.
     */
    private val currentUser: UserData by lazy {
        IdentityIntegration.internalRepository.getUserData() ?: error("An active user is required")
    }

    /**
     * Scoped to the activity rather than the fragment, so the unlock notification reaches the same
     * instance the host activity holds; the factory lets it take a SavedStateHandle.
     */
    private val viewModel: IdentityIntegrationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        )[IdentityIntegrationViewModel::class.java]
    }

    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the fragment is started; the callback runs after the login screen returns.
     */
    private val requestPasswordUnlock = registerForActivityResult(
        IdentityCore.androidRuntime.login()
    ) { result ->
        val successful = result is IdentityLoginResult.Success
        // The overlay stays shown only on success, keeping content hidden while the view model
        // moves on; on any failure it is cleared so the lock screen is usable again.
        requireView().findViewById<View>(R.id.hideContentOverlay).isVisible = successful

        if (successful) {
            // Example: a stored userId "a" with a login returning "b" gives false, so no unlock is
            // reported and the wrong-user dialog appears instead.
            val sameUser =
                (result as IdentityLoginResult.Success).data.userData.userId == currentUser.userId
            if (sameUser) {
                viewModel.onUnlockSuccessful(LockMethod.PASSWORD)
            } else {
                // The overlay was made visible above because the login itself succeeded; hide it
                // again since this account does not unlock the app.
                requireView().findViewById<View>(R.id.hideContentOverlay).isVisible = false

                AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                    .setTitle(R.string.password_lock_error_user_title)
                    .setMessage(
                        getString(
                            R.string.password_lock_error_user_message,
                            currentUser.preferredUsername,
                            IdentityIntegration.applicationName
                        )
                    )
                    .setNegativeButton(R.string.password_lock_error_negative) { _, _ -> }
                    .setPositiveButton(R.string.password_lock_error_positive) { _, _ ->
                        retryPasswordLogin()
                    }
                    .show()
            }
        } else if (result is IdentityLoginResult.Error) {
            // A cancelled login leaves the lock screen as it is, with no dialog.
            if (result.throwable is IdentityLoginCancelled) return@registerForActivityResult

            AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                .setTitle(R.string.password_lock_error_title)
                .setMessage(R.string.password_lock_error_message)
                .setNegativeButton(R.string.password_lock_error_negative) { _, _ -> }
                .setPositiveButton(R.string.password_lock_error_positive) { _, _ ->
                    retryPasswordLogin()
                }
                .show()
        }
    }

    /**
     * The title is reset before handling each result, so a lockout message from a previous attempt
     * is replaced when a new result arrives.
     */
    private val requestBiometricUnlock = BiometricLockContract(this) {
        requireView()
            .findViewById<View>(R.id.hideContentOverlay)
            .isVisible = it is BiometricResult.Success
        initialiseTitle()

        when (it) {
            // Notify the integration state view model that we've unlocked successfully.
            BiometricResult.Success -> viewModel.onUnlockSuccessful(LockMethod.DEVICE)
            // Nothing to do here other than maybe stay locked.
            BiometricResult.Cancelled -> Unit
            // Show a generic error; we remain locked on the current screen until another
            // attempt succeeds or fails.
            BiometricResult.ErrorRetryable -> {
                Snackbar.make(
                    requireView(),
                    R.string.biometrics_error_generic,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            // Too many attempts have happened, show the timeout messaging.
            BiometricResult.ErrorLockout -> {
                // Lockout swaps the title and subtitle for the timeout text; the initialiseTitle
                // call on the next biometric result restores the default text.
                requireView().findViewById<TextView>(R.id.title).setText(R.string.lock_screen_title_timeout)
                requireView().findViewById<TextView>(R.id.subtitle).setText(R.string.lock_screen_subtitle_timeout)

                Snackbar.make(
                    requireView(),
                    R.string.biometrics_error_lockout,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            // General error while unlocking, tell the user to use their password instead.
            BiometricResult.Error -> {
                Snackbar.make(
                    requireView(),
                    R.string.biometrics_error_generic_use_password,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The logout event from within the locking screen. The default activity is launched once
     * logout has been completed. This will occur after the user confirms the dialog.
     */
    private val requestLogout = registerForActivityResult(IdentityIntegration.logout()) {
        // Runs whatever the logout result holds; the result value is not read.
        requireContext().launchDefaultActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_locked, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialise title based on the type of lock being used.
        initialiseTitle()
        // Initialise biometric button visibility.
        initialiseBiometricButton()
        // Initialise password button visibility.
        initialisePasswordButton()
        // Initialise forget button.
        initialiseForgetButton()

        // Ensure that the overlay is hidden.
        requireView().findViewById<View>(R.id.hideContentOverlay).isVisible = false

        // Launch the lock method immediately if it matches one of the types of locks.
        if (savedInstanceState == null) {
            // The overlay goes up before launching so content stays hidden while the prompt opens;
            // the null check limits the automatic launch to first creation, not recreation from
            // saved state.
            requireView().findViewById<View>(R.id.hideContentOverlay).isVisible = true

            when (lockMethod) {
                LockMethod.DEVICE -> requestBiometricUnlock.launch()
                LockMethod.PASSWORD -> requestPasswordUnlock.launch(Unit)
                // UNLOCKED reports success at once with no prompt; any other value launches
                // nothing and leaves only the buttons.
                LockMethod.UNLOCKED -> viewModel.onUnlockSuccessful(LockMethod.UNLOCKED)
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Cancel the biometric request before the view is torn down, since its result handler
        // reads views through requireView.
        requestBiometricUnlock.cancel()
        super.onDestroyView()
    }

    private fun initialiseTitle() {
        // Restores the default text, undoing the timeout text set on lockout.
        requireView().findViewById<TextView>(R.id.title).setText(R.string.lock_screen_title)
        requireView().findViewById<TextView>(R.id.subtitle).text = getString(
            R.string.lock_screen_subtitle,
            IdentityIntegration.applicationName
        )
    }

    private fun initialiseBiometricButton() {
        // Shown only for DEVICE lock; the click listener is attached either way.
        requireView().findViewById<Button>(R.id.biometricUnlockButton).isVisible =
            lockMethod == LockMethod.DEVICE

        requireView().findViewById<Button>(R.id.biometricUnlockButton).setOnClickListener {
            requestBiometricUnlock.launch()
        }
    }

    /**
     * Two password entry points: a fallback shown next to biometrics for DEVICE, and the main
     * button for PASSWORD; both launch the same login contract.
     */
    private fun initialisePasswordButton() {
        requireView().findViewById<Button>(R.id.biometricPasswordUnlockButton).isVisible =
            lockMethod == LockMethod.DEVICE

        requireView().findViewById<Button>(R.id.biometricPasswordUnlockButton).setOnClickListener {
            requestPasswordUnlock.launch(Unit)
        }

        requireView().findViewById<Button>(R.id.passwordUnlockButton).isVisible =
            lockMethod == LockMethod.PASSWORD

        requireView().findViewById<Button>(R.id.passwordUnlockButton).setOnClickListener {
            requestPasswordUnlock.launch(Unit)
        }
    }

    private fun initialiseForgetButton() {
        // The label and the confirmation dialog both name the stored user's preferred username;
        // only the positive button starts logout, and the negative button just dismisses.
        requireView().findViewById<Button>(R.id.forgetButton).text = getString(
            R.string.lock_screen_forget_user,
            currentUser.preferredUsername
        )
        requireView().findViewById<Button>(R.id.forgetButton).setOnClickListener {
            AlertDialog.Builder(requireContext(), R.style.IdentityIntegration_Dialog)
                .setTitle(R.string.lock_screen_forget_user_title)
                .setMessage(
                    getString(
                        R.string.lock_screen_forget_user_message,
                        currentUser.preferredUsername
                    )
                )
                .setNegativeButton(R.string.lock_screen_forget_user_negative) { _, _ -> }
                .setPositiveButton(R.string.lock_screen_forget_user_positive) { _, _ ->
                    requestLogout.launch(Unit)
                }
                .show()
        }
    }

    /**
     * Relaunches the same login contract, so the new result flows back through the same callback,
     * including the same-user check.
     */
    private fun retryPasswordLogin() {
        requestPasswordUnlock.launch(Unit)
    }
}
