/*
 * Shows one organisation user's details in an Epoxy list and lets the viewer change that user's
 * role or open their bank accounts. When the view is created it asks the view model to load the
 * user named by the userId navigation argument. Each state from viewModel.state goes to the
 * controller and also decides whether a non-cancellable progress dialog is shown. One-shot events
 * from viewModel.event open the roles bottom sheet, an error dialog or the bank accounts screen.
 * Clicks from the controller, the sheet and the dialog come back through the listener interfaces
 * and are passed on to the view model.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.model.startup.OrgUser
import com.obvedex.legacy.expenses.settings.users.bankaccounts.BankAccountsFragmentArgs
import com.obvedex.legacy.expenses.startup.setup.roles.RolesListFragment
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.contentOrNull
import com.obvedex.legacy.expenses.view.MessageDialogFragment
import com.obvedex.legacy.expenses.view.widget.LegacyStatusDialog
import dagger.android.support.DaggerFragment
import java.util.ArrayList
import javax.inject.Inject

class UserDetailsFragment : DaggerFragment(), UserDetailsController.Listener, RolesListFragment.RolesBottomSheetListener, MessageDialogFragment.MessageDialogListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is built by the injected factory, so Dagger must set viewModelFactory before
     * this delegate is first read, which happens in onCreateView.
     */
    private val viewModel: UserDetailsViewModel by viewModels { viewModelFactory }

    private lateinit var list: EpoxyRecyclerView

    /**
     * Lazy because requireContext throws before the fragment is attached; the fragment itself is
     * passed in as the controller's listener.
     */
    private val controller by lazy { UserDetailsController(requireContext(), this@UserDetailsFragment) }

    private val safeArgs: UserDetailsFragmentArgs by navArgs()

    /**
     * Kept so that a later state can dismiss the dialog and so that a second dialog is not opened
     * over one already showing; cleared in onDestroyView.
     */
    private var legacyStatusDialog: LegacyStatusDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The load is requested again with the same userId every time the view is recreated.
        viewModel.loadUserDetails(safeArgs.userId)
        return inflater.inflate(R.layout.fragment_user_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list = view.findViewById(R.id.list)
        list.setController(controller)

        viewModel.state.observe(viewLifecycleOwner, Observer { lce ->
            controller.setData(lce)
            // If the state has no content, or savingUserRole is false or null, any open progress
            // dialog is dismissed instead.
            if (lce.contentOrNull()?.savingUserRole == true) {
                // Several states with savingUserRole true can arrive in a row, and this check
                // stops a new dialog being stacked on each one.
                if (legacyStatusDialog?.isShowing != true) {
                    legacyStatusDialog = LegacyStatusDialog(requireContext(), LegacyStatusDialog.PROGRESS_TYPE, TAG_ORG_USERS_PROGRESS)
                    legacyStatusDialog?.setContentText(getString(R.string.org_users_updating))?.setCancelable(false)
                    legacyStatusDialog?.show()
                }
            } else {
                legacyStatusDialog?.dismiss()
            }
        })
        viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is UserListViewEvent.ShowRolesList -> {
                    // The tag lookup stops a second roles sheet from being added if the event
                    // fires while one is already attached to the child fragment manager.
                    if (childFragmentManager.findFragmentByTag(TAG_ROLES_DIALOG) == null) {
                        RolesListFragment.newInstance(ArrayList(OrgUser.getAllRoles()), event.orgUser, FlowType.SETTINGS)
                                .show(childFragmentManager, TAG_ROLES_DIALOG)
                    }
                }
                is UserListViewEvent.ShowRoleUpdateError -> {
                    // The answer comes back through onMessageDialogPositiveClick or
                    // onMessageDialogNegativeClick, and setting isCancelable to true lets the user
                    // also dismiss the dialog without choosing.
                    MessageDialogFragment.Builder()
                            .setTitle(resources.getString(R.string.org_users_problem_updating))
                            .setText(resources.getString(R.string.error_dialog_message))
                            .setPositiveText(R.string.try_again)
                            .setNegativeText(R.string.cancel)
                            .show(childFragmentManager, tag)
                            .isCancelable = true
                }

                is UserListViewEvent.ShowBankAccounts -> {
                    findNavController().navigate(R.id.action_userDetailsFragment_to_bankAccountsFragment,
                            BankAccountsFragmentArgs(event.userId, event.userName).toBundle())
                }
            }
            // Every branch ends here, so the observer lambda returns true for all three event
            // types.
            true
        })
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the view, and nulling the field
        // drops the reference to the old context.
        legacyStatusDialog?.dismiss()
        legacyStatusDialog = null
        super.onDestroyView()
    }

    /**
     * Retry reuses the userId navigation argument rather than any value held by the view model.
     */
    override fun onRetryLoadingUserDetailsClicked() {
        viewModel.loadUserDetails(safeArgs.userId)
    }

    override fun onUserRoleClicked() {
        viewModel.onUserRoleClicked()
    }

    override fun onBankAccountsClicked() {
        viewModel.onBankAccountsClicked()
    }

    /**
     * Only the chosen role reaches the view model; the user and flowType parameters are not used.
     */
    override fun onRoleClicked(role: OrgUser.ExpensesRole, user: OrgUser, flowType: String) {
        viewModel.saveUserRole(role)
    }

    override fun onMessageDialogPositiveClick(dialog: MessageDialogFragment?, type: String?) {
        dialog?.dismiss()
        // The error dialog is dismissed first, and then saveLastUserRole is called on the view
        // model.
        viewModel.saveLastUserRole()
    }

    override fun onMessageDialogNegativeClick(dialog: MessageDialogFragment?, type: String?) {
        dialog?.dismiss()
    }

    companion object {
        /**
         * Used to find the roles sheet in childFragmentManager during the duplicate check.
         */
        private const val TAG_ROLES_DIALOG = "roles_dialog"
        private const val TAG_ORG_USERS_PROGRESS = "orgusers_loading_progress"
    }
}
