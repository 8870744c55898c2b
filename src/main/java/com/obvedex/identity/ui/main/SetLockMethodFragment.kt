/*
 * Lets the user pick a LockMethod and reports it to the activity-scoped view model through
 * onLockMethodSet. Each option's icon, button and text all send the same value. The device option
 * is shown only when the device is secure. The password option first asks for confirmation in a
 * dialog and sends its value only if the user accepts.
 */
package com.obvedex.identity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.obvedex.identity.IdentityIntegration
import com.obvedex.identity.LockMethod
import com.obvedex.identity.integration.R
import com.obvedex.identity.isDeviceSecure

internal class SetLockMethodFragment : Fragment() {

    /**
     * Activity scope makes this the instance that other fragments of the same activity also get.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            SavedStateViewModelFactory(requireActivity().application, requireActivity())
        ).get(IdentityIntegrationViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_set_lock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each option can be clicked in three places, and all three send the same value, so a
        // change to one listener must be made to all of them.
        requireView().findViewById<ImageView>(R.id.rememberMeIcon).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.UNLOCKED)
        }
        requireView().findViewById<AppCompatButton>(R.id.rememberMeButton).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.UNLOCKED)
        }
        requireView().findViewById<TextView>(R.id.rememberMeText).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.UNLOCKED)
        }

        requireView().findViewById<ImageView>(R.id.lockDeviceIcon).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.DEVICE)
        }
        requireView().findViewById<AppCompatButton>(R.id.lockDeviceButton).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.DEVICE)
        }
        requireView().findViewById<TextView>(R.id.lockDeviceText).setOnClickListener {
            viewModel.onLockMethodSet(LockMethod.DEVICE)
        }

        // Hides the DEVICE option group when isDeviceSecure() is false; GONE also removes it from
        // the layout, not just from sight.
        requireView().findViewById<LinearLayout>(R.id.lockDeviceGroup).apply {
            visibility = if (requireContext().isDeviceSecure()) View.VISIBLE else View.GONE
        }

        // PASSWORD is sent only from the positive button; the negative button or dismissing the
        // dialog sends nothing.
        requireView().findViewById<AppCompatButton>(R.id.dontRememberMeButton).setOnClickListener {
            // The message shows IdentityIntegration.applicationName through the format argument of
            // the string resource.
            val builder = AlertDialog.Builder(requireActivity(), R.style.IdentityIntegration_Dialog)
                    .setTitle(getString(R.string.set_lock_method_password_confirmation))
                    .setMessage(getString(R.string.set_lock_method_password_confirmation_message, IdentityIntegration.applicationName))
                    .setPositiveButton(getString(R.string.set_lock_method_password_confirmation_positive)) { _, _ ->
                        viewModel.onLockMethodSet(LockMethod.PASSWORD)
                    }
                    .setNegativeButton(getString(R.string.set_lock_method_password_confirmation_negative)) { _, _ -> }

            builder.create().show()
        }
    }
}
