/*
 * Turns a team-expenses LCE state into Epoxy rows. buildModels dispatches on the state: Content
 * builds the sections, Error adds a single retry row, and any other state adds a single loading
 * row. The content has two sections. The pending-approval section shows each user row followed by
 * that user's expense rows and a divider. The all section lists user rows only. Strings come from
 * the injected Resources, and every row click is forwarded to the Listener given at construction.
 */
package com.obvedex.legacy.expenses.expense.list.team

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.utils.ExpenseViewUtils
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.ExpenseModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.UserModel_

class TeamExpensesController(private val resources: Resources,
                             private val listener: Listener) : TypedEpoxyController<LCE<TeamExpensesViewState>>() {

    interface Listener {
        fun onUserClicked(user: User)
        fun onExpenseClicked(expense: Expense)
        fun onRetryClicked()
    }

    /**
     * TypedEpoxyController calls this with the value passed to setData. Each branch adds its rows
     * in display order.
     */
    override fun buildModels(data: LCE<TeamExpensesViewState>) {
        when (data) {
            is LCE.Content -> buildContent(data.content)
            is LCE.Error -> buildError()
            else -> buildLoading()
        }
    }

    private fun buildError() {
        val model = GenericErrorModel_()
        model.apply {
            // Fixed ids are enough here because the error and loading branches each add exactly
            // one model.
            id("error")
            titleText(resources.getString(R.string.header_generic_error))
            buttonText(resources.getString(R.string.label_retry))
            onClick { listener.onRetryClicked() }
        }
        add(model)
    }

    private fun buildLoading() {
        val model = GenericLoadingModel_()
        model.apply {
            id("loading")
            descriptionText(resources.getString(R.string.loading))
        }
        add(model)
    }

    private fun buildContent(data: TeamExpensesViewState) {

        if (data.expensesGroups.containsKey(ExpensesGroupType.PENDING_APPROVAL)) {
            // If the key is present but maps to null, this returns from buildContent entirely, so
            // the all section is not built either.
            val pendingExpenses = data.expensesGroups[ExpensesGroupType.PENDING_APPROVAL] ?: return

            val pendingHeader = HeaderModel_()
            pendingHeader.apply {
                id("pending-header")
                headerText(ExpenseViewUtils.getStringByGroupType(ExpensesGroupType.PENDING_APPROVAL, resources))
            }
            add(pendingHeader)

            // Rows for one user are added in this order: user, then its expenses, then a divider.
            pendingExpenses.forEach { user ->
                buildUserModel(user)
                user.expenses.forEach { expense ->
                    buildExpenseModel(expense, data.distanceClaimUnit)
                }

                val divider = DividerModel_()
                // The suffix keeps the divider id apart from the user row id. For example, user
                // "u1" yields "u1" for the user row and "u1-divider" for the divider.
                divider.id(user.id + "-divider")
                add(divider)
            }
        }

        // A missing all group counts as empty, so neither its header nor any rows are added.
        val allExpenses = data.expensesGroups[ExpensesGroupType.ALL] ?: emptyList()

        if (allExpenses.isNotEmpty()) {
            val allHeader = HeaderModel_()
            allHeader.apply {
                id("all-header")
                headerText(ExpenseViewUtils.getStringByGroupType(ExpensesGroupType.ALL, resources))
            }
            add(allHeader)

            // Unlike the pending section, this adds no expense rows or dividers.
            allExpenses.forEach {
                buildUserModel(it)
            }
        }
    }

    private fun buildUserModel(user: User) {
        val model = UserModel_()
        model.apply {
            // The user's id is used directly as the Epoxy model id.
            id(user.id)
            name(user.displayName)
            initials(user.initials)
            initialsBgColor(user.avatarColor)
            initialsFgColor(user.avatarTextColor)
            onClick { listener.onUserClicked(user) }
        }
        add(model)
    }

    private fun getValue(expense: Expense): String {
        // The amount shown is the base-currency total, not the expense's own currency.
        return DecimalFormatter.formatNumber(expense.calculatedTotalBaseCurrency)
    }

    private fun buildExpenseModel(expense: Expense, distanceUnit: DistanceUnit?) {
        val model = ExpenseModel_()
        model.apply {
            id(expense.id)
            dotColor(expense.statusColor)
            // The distance title is used only when the expense is a distance and the state carries
            // a unit. With a null unit, distance expenses fall back to the regular title.
            titleText(if (expense.isDistance && distanceUnit != null)
                ExpenseViewUtils.getDistanceTitle(expense, distanceUnit, resources)
            else ExpenseViewUtils.getExpenseTitle(expense, resources))
            valueText("${getValue(expense)}")
            subtitleText(ExpenseViewUtils.getExpenseSubTitle(expense, resources))
            onClick { listener.onExpenseClicked(expense) }
        }
        add(model)
    }
}
