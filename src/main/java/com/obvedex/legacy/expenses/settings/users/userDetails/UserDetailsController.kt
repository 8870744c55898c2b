/*
 * Turns a user-details load state into an Epoxy list, rebuilding every row each time new data is
 * set on the controller. An error state shows a retry row, a content state shows the role row and
 * an optional bank-accounts section, and every other state shows a loading row. Row taps are
 * forwarded to the Listener supplied at construction, which handles retries, role changes and
 * bank-account actions.
 */
package com.obvedex.legacy.expenses.settings.users.userDetails

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.resolveAttribute
import com.obvedex.legacy.expenses.view.resolveColorStateList
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.SingleLineItemModel_
import com.obvedex.legacy.expenses.view.epoxy.TextButtonWithLeftIconModel_

class UserDetailsController(
  private val context: Context,
  private val listener: Listener
) : TypedEpoxyController<LCE<UserDetailsViewState>>() {

  /**
   * Epoxy calls this with the latest LCE after each setData call, and each branch adds its own
   * models with fixed ids.
   */
  override fun buildModels(data: LCE<UserDetailsViewState>) {

    when (data) {
      is LCE.Error -> {
        add(GenericErrorModel_().apply {
          id("generic-error")
          titleText(context.resources.getString(R.string.header_generic_error))
          buttonText(context.resources.getString(R.string.label_retry))
          onClick { listener.onRetryLoadingUserDetailsClicked() }
        })
      }
      is LCE.Content -> {
        buildContent(data.content)
      }
      else -> {
        add(GenericLoadingModel_().apply {
          id("loading")
          descriptionText(context.resources.getString(R.string.loading))
        })
      }
    }
  }

  private fun buildContent(content: UserDetailsViewState) {
    add(HeaderModel_().apply {
      id("user-role-title")
      headerText(context.resources.getString(R.string.expenses_role))
    })

    add(TextButtonWithLeftIconModel_().apply {
      id("user-role-value")
      text(context.resources.getString(content.userRole.nameResId))
      // A locked role gets the primary text color, a lock icon and no click handler, so tapping it
      // does nothing.
      if (content.userRoleLocked) {
        textColor(context.resolveColorStateList(android.R.attr.textColorPrimary).defaultColor)
        drawableRes(R.drawable.ic_outline_lock)
      } else {
        textColor(context.resolveAttribute(android.R.attr.colorAccent).data)
        drawableRes(R.drawable.ic_outline_person)
        onClick { listener.onUserRoleClicked() }
      }
    })

    // Returning here leaves out the divider and the whole bank-accounts section.
    if (!content.showBankAccounts) return

    add(DividerModel_().apply {
      id("user-role-divider")
    })

    add(HeaderModel_().apply {
      id("company-bank-accounts-title")
      headerText(context.resources.getString(R.string.company_bank_accounts))
    })

    add(TextButtonWithLeftIconModel_().apply {
      id("company-bank-accounts-button")
      // With no assigned accounts the button is an assign prompt without a description. With, say,
      // three accounts it shows the plural count for 3 plus the number still available.
      if (content.listOfAssignedAccounts.isEmpty()) {
        text(context.resources.getString(R.string.assign_company_bank_accounts))
      } else {
        text(
          context.resources.getQuantityString(
            R.plurals.user_number_of_bank_accounts_assigned, content.listOfAssignedAccounts.size,
            content.listOfAssignedAccounts.size
          )
        )
        description("${content.numberOfAvailableAccounts} available")
      }
      drawableRes(R.drawable.ic_format_list_bulleted)
      textColor(context.resolveAttribute(android.R.attr.colorAccent).data)
      onClick { listener.onBankAccountsClicked() }
    })

    // The header and the per-account rows appear only when at least one account is assigned.
    if (content.listOfAssignedAccounts.isNotEmpty()) {

      add(HeaderModel_().apply {
        id("user's-assigned-accounts")
        headerText("${content.firstName}'s assigned accounts")
      })

      content.listOfAssignedAccounts.forEach {
        add(SingleLineItemModel_().apply {
          // The account string is used as both the Epoxy id and the row title.
          id(it)
          title(it)
        })
      }
    }
  }

  /**
   * Row clicks call back through this interface, and the controller keeps no state beyond the
   * context and this listener.
   */
  interface Listener {
    fun onRetryLoadingUserDetailsClicked()
    fun onUserRoleClicked()
    fun onBankAccountsClicked()
  }
}
