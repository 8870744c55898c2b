/*
 * Shows a selectable list of distance units and reports the chosen unit to the activity-wide setup
 * flow. Loading starts once in onCreate with the unit passed as a navigation argument, and the
 * retry callback repeats the same call. The fragment-scoped view model's LCE state drives both the
 * Epoxy controller and the visibility of the content group. Clicks go to that view model, and its
 * OnDistanceUnitSelected events are forwarded to the activity-scoped SetupExpensesViewModel. The
 * save menu item only calls viewModel.save().
 */
package com.obvedex.legacy.expenses.startup.setup.distance.units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SetupDistanceUnitsFragment : DaggerFragment(),
    DistanceUnitsListController.Listener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<SetupDistanceUnitsViewModel> { viewModelFactory }
    /**
     * activityViewModels returns the instance held by the host activity, so other fragments in the
     * same setup activity see the selections made here.
     */
    private val parentViewModel by activityViewModels<SetupExpensesViewModel> { viewModelFactory }
    private val args by navArgs<SetupDistanceUnitsFragmentArgs>()
    /**
     * Lazy creation defers the read of resources until first use in onViewCreated or a retry, when
     * the fragment is attached.
     */
    private val controller by lazy {
        DistanceUnitsListController(
            resources,
            this
        )
    }

    private lateinit var list: EpoxyRecyclerView
    private lateinit var contentGroup: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Starting the load in onCreate rather than onViewCreated runs it once per fragment
        // instance, not again each time the view is recreated from the back stack.
        loadContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_setup_distance_units, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list = view.findViewById(R.id.list)
        list.setController(controller)

        contentGroup = view.findViewById(R.id.content_group)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so list and
        // contentGroup are never touched after their views are gone.
        viewModel.state.observe(viewLifecycleOwner, Observer { lce ->
            contentGroup.visibility = if (lce is LCE.Content) View.VISIBLE else View.GONE
            // The controller receives every state, including loading and error, while the group
            // above is visible only for Content.
            controller.setData(lce)
        })

        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is SetupDistanceUnitsEvent.OnDistanceUnitSelected -> {
                    parentViewModel.distanceUnitSelected(event.unit)
                    true
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // The inflated menu must contain menu_save for the save handling below to be reached.
        inflater.inflate(R.menu.activity_accounts_setup, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_save -> {
            viewModel.save()

            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    // DistanceUnitsListController.Listener

    override fun onRetryClicked() = loadContent()

    /**
     * Clicking a row only updates the fragment's view model; the parent hears of the unit only
     * through the event observed in onViewCreated.
     */
    override fun onUnitClicked(unit: DistanceUnit) {
        viewModel.select(unit)
    }

    // Private

    private fun loadContent() = viewModel.setup(args.distanceUnit)

}
