/*
 * Runs the last setup screen. It starts organisation activation with the distance unit from its
 * navigation arguments, passes each state from its own view model to the controller, and reports
 * completion to the activity-scoped setup view model. Retry and completion reach the fragment
 * through the controller's Listener.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SetupCompleteFragment : DaggerFragment(), SetupCompleteController.Listener {

    private lateinit var list: EpoxyRecyclerView

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so finishSetup goes to the instance the host activity holds, while
     * viewModel below lives only as long as this fragment.
     */
    private val parentViewModel: SetupExpensesViewModel by activityViewModels { viewModelFactory }

    private val viewModel: SetupCompleteViewModel by viewModels { viewModelFactory }

    /**
     * Lazy because resources can only be read once the fragment is attached, so building the
     * controller when the fragment is constructed would fail.
     */
    private val controller by lazy {
        SetupCompleteController(
            resources,
            this
        )
    }

    private val args: SetupCompleteFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated, so recreating just the view does not start a
        // second activation. Only a new fragment instance or a retry starts another.
        activateOrg()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setup_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.list)
        list.setController(controller)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not add a duplicate.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            controller.setData(it)
        })
    }

    override fun onRetryClicked() {
        activateOrg()
    }

    override fun onCompleteClicked() {
        parentViewModel.finishSetup()
    }

    private fun activateOrg() {
        viewModel.activateOrg(args.distanceUnit)
    }
}
