/*
 * Shows the organisation's users in an Epoxy list so a role can be picked for each one during
 * expenses setup, then saves the choices. The fragment's own view model drives the screen: each
 * state goes to the list controller and decides whether a progress dialog is up. Tapping a user
 * opens a role bottom sheet, whose choice comes back through onRoleClicked into the view model.
 * The save menu item starts the save, and its result event either notifies the activity-scoped
 * setup view model or shows an error dialog that can retry.
 */
package com.obvedex.legacy.expenses.startup.setup.newroles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.startup.setup.SetupDialogs
import com.obvedex.legacy.expenses.startup.setup.SetupExpensesViewModel
import com.obvedex.legacy.expenses.startup.setup.roles.RolesListFragment
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.contentOrNull

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class SetupOrgUsersRolesFragment : DaggerFragment(), SetupOrgUsersRolesController.Listener,
    RolesListFragment.RolesBottomSheetListener {

    companion object {
        private const val ROLE_SELECTION_TAG = "role-selection-tag"
    }

    /**
     * Created in onCreate and scoped to this fragment, so it must not be read before onCreate
     * runs.
     */
    lateinit var viewModel: SetupOrgUserRolesViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved lazily from the activity, so every fragment in the setup flow shares this instance;
     * it needs viewModelFactory to be injected before first access.
     */
    internal val parentViewModel: SetupExpensesViewModel by activityViewModels { viewModelFactory }

    private var loadingDialog: AlertDialog? = null
    private lateinit var list: EpoxyRecyclerView
    private lateinit var controller: SetupOrgUsersRolesController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SetupOrgUserRolesViewModel::class.java)
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes this fragment as the listener, so retry and user taps from list rows arrive at
        // onRetryClicked and onUserClicked.
        controller = SetupOrgUsersRolesController(resources, this)

        val view =
            inflater.inflate(R.layout.fragment_setup_org_users_roles, container, false)

        list = view.findViewById(R.id.list)

        list.setController(controller)

        viewModel.state.observe(viewLifecycleOwner, {
            // A state with no content, or one whose proceedingSave is false, takes the dismiss
            // branch.
            if (it.contentOrNull()?.proceedingSave == true) {
                loadingDialog = SetupDialogs.showProgressDialog(requireContext())
            } else {
                loadingDialog?.dismiss()
            }

            // The controller gets every state, including the one shown while the save dialog is
            // up.
            controller.setData(it)
        })

        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                SetupOrgUserRolesEvent.OnOrgUsersRolesSaved -> {
                    // Tells the shared setup view model that role selection has finished.
                    parentViewModel.orgUsersRolesSelected()
                }
                SetupOrgUserRolesEvent.FailedToSaveOrgUsersRoles -> {
                    SetupDialogs.showErrorDialog(requireActivity()) {
                        // The dialog's retry action runs save again on the view model's current
                        // data.
                        viewModel.save()
                    }
                }
            }
            true
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.activity_accounts_setup, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_save) {
            viewModel.save()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRetryClicked() {
        viewModel.loadData()
    }

    override fun onUserClicked(orgUser: OrgUser) {
        // Offers every role from OrgUser.getAllRoles() for the tapped user, and the sheet reports
        // the pick back through onRoleClicked.
        RolesListFragment.newInstance(
            ArrayList(OrgUser.getAllRoles()),
            orgUser,
            FlowType.SETUP,
        ).show(childFragmentManager, ROLE_SELECTION_TAG)
    }

    override fun onRoleClicked(role: OrgUser.ExpensesRole, user: OrgUser, flowType: String) {
        // The flow type from the sheet is passed on unchanged.
        viewModel.updateOrgUserRole(user, role, flowType)
    }
}
