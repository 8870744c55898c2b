/*
 * Hosts the status history list and renders whatever state StatusHistoryViewModel holds. Koin's
 * sharedViewModel scopes the view model to the host activity, so code outside this fragment can
 * feed it. onViewCreated binds the view, links the toolbar to navigation and attaches the Epoxy
 * controller, and only after that observes state, so each emission goes to controller.setData.
 */
package com.obvedex.expenses.presentation.features.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.transition.MaterialSharedAxis
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentStatusHistoryBinding
import org.koin.android.viewmodel.ext.android.sharedViewModel

class StatusHistoryFragment : Fragment(R.layout.fragment_status_history) {

    private lateinit var binding: FragmentStatusHistoryBinding
    private val statusHistoryViewModel by sharedViewModel<StatusHistoryViewModel>()
    private val controller by lazy { StatusHistoryController(resources) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatusHistoryBinding.bind(view)
        binding.toolbar.setupWithNavController(findNavController())
        binding.content.setController(controller)
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        statusHistoryViewModel.state.observe(viewLifecycleOwner, controller::setData)
        startPostponedEnterTransition()
    }

}
