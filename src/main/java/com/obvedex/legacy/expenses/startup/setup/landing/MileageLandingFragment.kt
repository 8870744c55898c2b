package com.obvedex.legacy.expenses.startup.setup.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.FragmentSetupMileageLandingBinding
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * First screen of the wizard when only mileage claims need setting up. Starting moves the wizard
 * on to its first step.
 */
class MileageLandingFragment : DaggerFragment() {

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
        val binding = FragmentSetupMileageLandingBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.setup_mileage_landing_header)
        binding.description.setText(R.string.setup_mileage_landing_description)
        binding.setupMileageButton.setOnClickListener { parentViewModel.beginSetup() }
        return binding.root
    }
}
