/*
 * Shows a user's organisation bank accounts as a selectable Epoxy list and saves the selection
 * through BankAccountsViewModel. The view model is set up from the userId navigation argument.
 * Each state emission redraws the list, rebuilds the options menu, and shows or hides a progress
 * dialog while saving. Row taps, the show-only-selected toggle and retry come back through the
 * list controller's listener and are forwarded to the view model. Save results arrive as events:
 * success shows a toast and leaves the screen, and failure opens a dialog whose positive button
 * saves again.
 */
package com.obvedex.legacy.expenses.settings.users.bankaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.epoxy.EpoxyRecyclerView
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.startup.setup.SetupDialogs
import com.obvedex.legacy.expenses.utils.EventObserver
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.utils.contentOrNull
import com.obvedex.legacy.expenses.view.MessageDialogFragment
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class BankAccountsFragment : DaggerFragment(), BankAccountsListController.Listener,
  MessageDialogFragment.MessageDialogListener {

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Built with the injected factory, so viewModelFactory must be injected before first access;
   * DaggerFragment injects in onAttach, which runs before onCreate.
   */
  private val viewModel : BankAccountsViewModel by viewModels { viewModelFactory }
  private val args : BankAccountsFragmentArgs by navArgs()
  private lateinit var accountsList: EpoxyRecyclerView
  /**
   * Lazy so that resources are read only after the fragment is attached; the fragment itself
   * serves as the controller's listener.
   */
  private val listController by lazy {
    BankAccountsListController(resources, this)
  }

  /**
   * Progress dialog shown while a save is in progress; it is null when none has been shown or
   * after it is dismissed.
   */
  private var loadingDialog: AlertDialog? = null

  companion object {
    fun newInstance() = BankAccountsFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
    // Loads the accounts for the user passed in the navigation arguments; onRetryClicked repeats
    // this same call.
    viewModel.setup(args.userId)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_setup_accounts, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    accountsList = view.findViewById(R.id.list)
    accountsList.setController(listController)
    viewModel.state.observe(
      viewLifecycleOwner,
      Observer {
        // Rebuilds the menu on every state change so onCreateOptionsMenu can add or drop the save
        // item.
        activity?.invalidateOptionsMenu()
        listController.setData(it)
        // Any state that is not content counts as not saving, which hides the progress dialog.
        this.updateProceedSaveDialog(it.contentOrNull()?.proceedingSave ?: false)
      }
    )
    viewModel.event.observe(viewLifecycleOwner, EventObserver { event ->
      when (event) {
        is BankAccountsViewEvent.OnBankAccountsSaved -> {
          Toast.makeText(requireContext(), "Bank accounts set successfully", Toast.LENGTH_LONG).show()
          // Returns to the previous screen after a successful save.
          findNavController().popBackStack()
        }
        is BankAccountsViewEvent.OnSaveFailed -> {
          val errorDialog = MessageDialogFragment.Builder()
            .setTitle(resources.getString(R.string.problem_updating_bank_accounts))
            .setText(resources.getString(R.string.error_dialog_message))
            .setPositiveText(R.string.try_again)
            .setNegativeText(R.string.cancel)
            .show(childFragmentManager, tag)
          errorDialog.isCancelable = true;
        }
      }
      true
    })
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)

    // The save item appears only while accounts are loaded, so loading and error states get no
    // menu.
    if (viewModel.state.value is LCE.Content) {
      inflater.inflate(R.menu.activity_bank_accounts_setup, menu)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_save -> {
        viewModel.save()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onRetryClicked() {
    viewModel.setup(args.userId)
  }

  override fun onShowSelectedChanged(enabled: Boolean) {
    viewModel.showOnlySelected(enabled)
  }

  override fun onBankAccountClicked(entry: BankAccountEntry) {
    // Toggles the tapped row: a selected account is sent as false and an unselected one as true.
    viewModel.changeAccountSelection(entry.account, !entry.selected)
  }

  private fun updateProceedSaveDialog(visible: Boolean) {
    if (visible) {
      // Avoids stacking a second dialog when one is already on screen, but replaces one that has
      // stopped showing.
      if (loadingDialog == null || !loadingDialog!!.isShowing) {
        loadingDialog = SetupDialogs.showProgressDialog(requireActivity(), R.string.saving)
      }
    } else {
      // Clearing the reference lets the next save show a fresh dialog.
      loadingDialog?.let { it.dismiss() }
      loadingDialog = null
    }
  }

  override fun onMessageDialogPositiveClick(dialog: MessageDialogFragment, type: String) {
    // The error dialog's positive button is "try again", so it repeats the save; the negative
    // button does nothing.
    viewModel.save()
  }

  override fun onMessageDialogNegativeClick(dialog: MessageDialogFragment, type: String) {}

}
