package com.obvedex.legacy.expenses.startup.setup.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.obvedex.legacy.expenses.databinding.FragmentSetupLandingBinding
import com.obvedex.legacy.expenses.model.startup.ActivationExperience
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * First screen of the set-up wizard for an organisation that has not activated expenses yet.
 * Beginning moves the wizard on to its first step.
 */
class SetupLandingFragment : DaggerFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, which owns the wizard's steps.
     */
    private val parentViewModel: SetupExpensesViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSetupLandingBinding.inflate(inflater, container, false)
        binding.title.text = ActivationExperience.getDefaultHeader(requireContext())
        binding.description.text = ActivationExperience.getDefaultDescription(requireContext())
        binding.beginButton.setOnClickListener { parentViewModel.beginSetup() }
        return binding.root
    }
}
