/*
 * Turns a loading, content or error state for account setup into an Epoxy list. buildModels picks
 * one of three builders. The content builder lays out a header, a carousel of account-class chips,
 * a divider, and then account rows or an empty message. Every click in the list goes to the
 * Listener instead of changing state here, so the listener's owner must set new data to rebuild
 * the models.
 */
package com.obvedex.legacy.expenses.startup.setup.accounts

import android.content.res.Resources
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.CheckBoxItemModel_
import com.obvedex.legacy.expenses.view.epoxy.ChipModel_
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HorizontalListViewModel_
import com.obvedex.legacy.expenses.view.epoxy.SetupAccountsHeaderModel_

class SetupAccountsListController(private val resources: Resources,
    internal val listener: Listener) : TypedEpoxyController<LCE<SetupAccountsViewState>>() {
  override fun buildModels(data: LCE<SetupAccountsViewState>) {
    when {
      data is LCE.Content<SetupAccountsViewState> -> buildContent(data.content)
      data is LCE.Error -> buildError()
      else -> buildLoading()
    }
  }

  private fun buildError() {
    GenericErrorModel_().apply {
      id("error")
      titleText(resources.getString(R.string.header_generic_error))
      buttonText(resources.getString(R.string.label_retry))
      onClick { listener.onRetryClicked() }
    }.also { add(it) }
  }

  private fun buildLoading() {
    GenericLoadingModel_().apply {
      id("loading")
      descriptionText(resources.getString(R.string.loading))
    }.also { add(it) }
  }

  private fun buildContent(content: SetupAccountsViewState) {
    // An empty account list reuses the error model with setup-specific texts, and its button fires
    // the same retry callback as a failed load.
    if (content.allAccounts.isEmpty()) {
      GenericErrorModel_().apply {
        id("error")
        titleText(resources.getString(R.string.setup_accounts_empty_header))
        descriptionText(resources.getString(R.string.empty_expense_accounts))
        buttonText(resources.getString(R.string.setup_accounts_empty_refresh))
        onClick { listener.onRetryClicked() }
      }.also { add(it) }
    } else {
      SetupAccountsHeaderModel_().apply {
        id("header")
        titleText(
            resources.getString(
                when (content.type) {
                  SetupAccountsViewModel.Type.EXPENSES ->
                    R.string.setup_expense_accounts_header
                  SetupAccountsViewModel.Type.MILEAGE ->
                    R.string.setup_mileage_accounts_header
                }
            )
        )
        selectedCount(content.selectedCount)
        showOnlySelected(content.showOnlySelected)
        onCheck { listener.onShowSelectedChanged(it) }
      }.also { add(it) }
      // Each account class becomes a chip whose id is the class name and whose label comes from
      // the class's string resource.
      content.accountClasses.map { accountClassEntry ->
        ChipModel_().id(accountClassEntry.accountClass.name)
            .text(resources.getString(accountClassEntry.accountClass.resId))
            .selected(accountClassEntry.selected)
            .onClick { listener.onAccountClassClicked(accountClassEntry) }
      }.let { models ->
        val padding = Carousel.Padding(resources.getDimensionPixelSize(R.dimen.dp_double), 0,
            resources.getDimensionPixelSize(R.dimen.dp_double), 0,
            resources.getDimensionPixelSize(R.dimen.dp_single))
        // addIf adds the carousel only when the condition is true, so the class chips disappear
        // while only selected accounts are shown.
        HorizontalListViewModel_().padding(padding).models(models).id("classes").addIf(
            !content.showOnlySelected, this)
      }
      DividerModel_().id("header-divider").also { add(it) }
      when {
        // Rows come from filteredAccounts, not allAccounts, so a filter that matches nothing shows
        // the empty state while the header stays visible.
        content.filteredAccounts.isNotEmpty() -> {
          content.filteredAccounts.forEach { expenseAccountEntry ->
            CheckBoxItemModel_().apply {
              // The account id is the model id, which lets Epoxy match each row across rebuilds.
              id(expenseAccountEntry.account.accountId)
              // For example, code "4000" and name "Travel" give the title "4000 - Travel".
              titleText(expenseAccountEntry.account.run { "$code - $name" })
              checked(expenseAccountEntry.selected)
              onClick {
                listener.onAccountClicked(expenseAccountEntry)
              }
            }.also { add(it) }
          }
        }
        else -> {
          EmptyStateModel_().apply {
            id("empty-state")
            text(
                resources.getString(
                    if (content.showOnlySelected) {
                      R.string.show_selected_empty_message
                    } else {
                      R.string.category_empty_message
                    }
                )
            )
          }.also { add(it) }
        }
      }
    }
  }

  /**
   * Callbacks for every interaction the list offers: account rows, class chips, the header's
   * selected-only toggle, and the retry and refresh buttons.
   */
  interface Listener {
    fun onAccountClicked(entry: AccountEntry)

    fun onAccountClassClicked(entry: AccountClassEntry)

    fun onShowSelectedChanged(enabled: Boolean)

    fun onRetryClicked()
  }
}
