/*
 * Shows the accounts a user can select for one claim setup step and saves that selection. The nav
 * args `type` and `flowType` are passed to `viewModel.setup` once, when the fragment is created.
 * Each LCE state the view model emits is handed to the Epoxy list controller. The same state
 * decides whether the save menu item exists and whether a progress dialog is shown. One-off view
 * events either report save errors or pass a successful save on to the hosting activity's
 * `Callback`, while list clicks come back through `SetupAccountsListController.Listener` and are
 * forwarded to the view model.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.analytics.FlowType
import com.obvedex.legacy.expenses.startup.setup.SetupDialogs
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.utils.contentOrNull
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SetupAccountsFragment : DaggerFragment(), SetupAccountsListController.Listener {

    /**
     * Progress dialog shown while a save is running; null when none is showing, and managed only
     * by `updateProceedSaveDialog` and the save events.
     */
    internal var loadingDialog: AlertDialog? = null

    private lateinit var accountsList: EpoxyRecyclerView
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val args: SetupAccountsFragmentArgs by navArgs()

    private val viewModel: SetupAccountsViewModel by viewModels { viewModelFactory }
    private val listController: SetupAccountsListController by lazy { SetupAccountsListController(resources, this) }
    /**
     * Looked up from the host activity on every access, so it is null when the activity does not
     * implement `Callback` or the fragment is detached, and the success notification is then
     * dropped.
     */
    internal val callback: Callback?
        get() = activity as? Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Runs in `onCreate` rather than `onViewCreated`, so accounts load once per fragment
        // instance and not again each time the view is recreated.
        loadAccounts()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_accounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accountsList = view.findViewById(R.id.list)

        accountsList.setController(listController)

        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            activity?.invalidateOptionsMenu()
            listController.setData(state)
            // The dialog is shown only for content whose `proceedingSave` is true; loading, error
            // or null state falls back to false and dismisses it.
            updateProceedSaveDialog(state?.contentOrNull()?.proceedingSave ?: false)
        })
        viewModel.event.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is SetupAccountsViewEvent.OnSaveFailed -> SetupDialogs.showErrorDialog(requireActivity()) { viewModel.save() }
                is SetupAccountsViewEvent.OnExpenseAccountsSaved -> {
                    // The dialog is dismissed before the host is notified, because the host may
                    // navigate away next.
                    loadingDialog?.dismiss()
                    callback?.onExpenseClaimAccountsSelected()
                }
                is SetupAccountsViewEvent.OnMileageAccountsSaved -> {
                    loadingDialog?.dismiss()
                    callback?.onMileageClaimAccountsSelected()
                }
                is SetupAccountsViewEvent.AtLeastOneAccountRequired -> showErrorMessage(R.string.error_need_at_least_one_account)
            }
            true
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflated only for loaded content, so save cannot be triggered while loading or after a
        // load error.
        if (viewModel.state.value is LCE.Content) {
            inflater.inflate(R.menu.activity_accounts_setup, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            viewModel.save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRetryClicked() { loadAccounts() }

    override fun onShowSelectedChanged(enabled: Boolean) { viewModel.showOnlySelected(enabled) }

    override fun onAccountClassClicked(entry: AccountClassEntry) { viewModel.selectAccountClass(entry.accountClass) }

    /**
     * Sends the inverse of the entry's current selection, so each click toggles the account.
     */
    override fun onAccountClicked(entry: AccountEntry) { viewModel.changeAccountSelection(entry.account, !entry.selected) }

    private fun loadAccounts() = viewModel.setup(args.type, args.flowType)

    private fun updateProceedSaveDialog(isVisible: Boolean) {
        if (isVisible) {
            // Guards against stacking a second dialog when the state re-emits while
            // `proceedingSave` is still true.
            if (loadingDialog?.isShowing != true) {
                loadingDialog = SetupDialogs.showProgressDialog(requireActivity(), R.string.saving)
            }
        } else {
            loadingDialog?.dismiss()
            // Cleared so that the next save creates a fresh dialog instead of checking one that
            // has already been dismissed.
            loadingDialog = null
        }
    }

    internal fun showErrorMessage(@StringRes errorMesId: Int) {
        Snackbar.make(requireView(), errorMesId, Snackbar.LENGTH_SHORT).show()
    }

    interface Callback {
        fun onExpenseClaimAccountsSelected()
        fun onMileageClaimAccountsSelected()
    }

    companion object {
        /**
         * Packs the arguments under the same keys that `navArgs` reads, so an instance created
         * outside navigation still receives `type` and `flowType`.
         */
        fun newInstance(type: SetupAccountsViewModel.Type, flowType: FlowType) = SetupAccountsFragment().apply {
            arguments = SetupAccountsFragmentArgs(
                type = type,
                flowType = flowType
            ).toBundle()
        }
    }
}
