/*
 * Turns an LCE of UserExpensesViewState into Epoxy models for the user's expense list, choosing
 * one of four layouts: empty state, error with retry, loading, or content. Content is built top to
 * bottom as an optional totals summary, an optional horizontal carousel of folder chips, then for
 * each non-empty group a divider, a header and its expense rows. No click is handled here; folder,
 * group, expense and retry taps are all forwarded to the Listener passed in.
 */
package com.obvedex.legacy.expenses.expense.list.user

import android.content.res.Resources
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.model.expense.DistanceUnit
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.model.expense.Folder
import com.obvedex.legacy.expenses.model.expense.list.ExpensesGroupType
import com.obvedex.legacy.expenses.model.formatters.DecimalFormatter
import com.obvedex.legacy.expenses.utils.ExpenseViewUtils
import com.obvedex.legacy.expenses.utils.LCE
import com.obvedex.legacy.expenses.view.epoxy.ChipModel_
import com.obvedex.legacy.expenses.view.epoxy.DividerModel_
import com.obvedex.legacy.expenses.view.epoxy.EmptyStateWithActionsModel_
import com.obvedex.legacy.expenses.view.epoxy.ExpenseModel_
import com.obvedex.legacy.expenses.view.epoxy.ExpensesSummaryModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericErrorModel_
import com.obvedex.legacy.expenses.view.epoxy.GenericLoadingModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderWithActionModel_
import com.obvedex.legacy.expenses.view.epoxy.HorizontalListViewModel_

internal class UserExpensesController(private val resources: Resources, private val listener: Listener) :
    TypedEpoxyController<LCE<UserExpensesViewState>>() {

    interface Listener {
        fun onFolderClicked(folder: Folder)
        fun onGroupClicked(groupType: ExpensesGroupType)
        fun onExpenseClicked(expense: Expense)
        fun onRetryClicked()
    }

    /**
     * Runs each time TypedEpoxyController receives new data and rebuilds the whole model list from
     * it.
     */
    override fun buildModels(data: LCE<UserExpensesViewState>) {
        when (data) {
            is LCE.Content -> {
                // Emptiness is judged only by groupedExpenses, so a summary or folders alone still
                // show the empty state.
                if (data.content.userExpenses.groupedExpenses.isEmpty()) {
                    buildEmptyState()
                } else {
                    buildContent(data.content)
                }
            }
            is LCE.Error -> {
                buildError()
            }
            else -> {
                // Any LCE state other than Content or Error shows the loading indicator.
                buildLoading()
            }
        }
    }

    private fun buildEmptyState() {
        EmptyStateWithActionsModel_()
                .id("empty-state")
                .title("There are no expenses to display.")
                .addTo(this)
    }

    private fun buildError() {
        GenericErrorModel_()
                .id("error")
                .titleText(resources.getString(R.string.header_generic_error))
                .buttonText(resources.getString(R.string.label_retry))
                .onClick {
                    listener.onRetryClicked()
                }
                .addTo(this)
    }

    private fun buildLoading() {
        GenericLoadingModel_()
                .id("loading")
                .descriptionText(resources.getString(R.string.loading))
                .addTo(this)
    }

    private fun buildContent(content: UserExpensesViewState) {
        // Shown only when a summary exists; the approved total fills the to-be-paid field.
        content.userExpenses.expensesSummary?.also {
            ExpensesSummaryModel_()
                    .id("summary")
                    .toBePaidText(DecimalFormatter.formatNumber(it.approvedTotal))
                    .submittedText(DecimalFormatter.formatNumber(it.submittedTotal))
                    .addTo(this)
        }
        // A null or empty folder list adds no carousel at all.
        content.userExpenses.folders?.also { folders ->
            if (folders.isNotEmpty()) {
                folders.map { folder ->
                    ChipModel_()
                            .id(folder.id)
                            .text(folder.name)
                            .onClick { listener.onFolderClicked(folder) }
                }.also { chipModels ->
                    val padding = Carousel.Padding(
                            resources.getDimensionPixelSize(R.dimen.dp_double),
                            if (content.userExpenses.expensesSummary != null) {
                                resources.getDimensionPixelSize(R.dimen.dp_zero)
                            } else {
                                resources.getDimensionPixelSize(R.dimen.dp_double)
                            },
                            resources.getDimensionPixelSize(R.dimen.dp_double),
                            resources.getDimensionPixelSize(R.dimen.dp_double),
                            resources.getDimensionPixelSize(R.dimen.dp_single)
                    )

                    HorizontalListViewModel_()
                            .padding(padding)
                            .models(chipModels)
                            .id("labels")
                            .addTo(this)
                }
            }
        }
        // Groups appear in the map's iteration order.
        content.userExpenses.groupedExpenses.forEach {

            // A group with no expenses gets no divider or header either.
            if (it.value.expenses.isNotEmpty()) {
                DividerModel_()
                        .id("${it.key.groupTypeId}-divider")
                        .addTo(this)

                // showMore decides whether the header has a clickable action that opens the whole
                // group.
                if (it.value.showMore) {
                    HeaderWithActionModel_()
                            .id("header ${it.key}")
                            .headerText(ExpenseViewUtils.getStringByGroupType(it.key, resources))
                            .onClick { listener.onGroupClicked(it.key) }
                            .addTo(this)
                } else {
                    HeaderModel_()
                            .id("header ${it.key}")
                            .headerText(ExpenseViewUtils.getStringByGroupType(it.key, resources))
                            .addTo(this)
                }

                it.value.expenses.forEach { expense ->
                    buildExpenseModel(expense, content.distanceClaimUnit)
                }
            }
        }
    }

    /**
     * distanceUnit may be null, in which case distance expenses fall back to the standard title.
     */
    private fun buildExpenseModel(expense: Expense, distanceUnit: DistanceUnit?) {
        ExpenseModel_()
                .id(expense.id)
                .dotColor(expense.statusColor)
                .titleText(
                        if (expense.isDistance && distanceUnit != null) {
                            ExpenseViewUtils.getDistanceTitle(expense, distanceUnit, resources)
                        } else {
                            ExpenseViewUtils.getExpenseTitle(expense, resources)
                        }
                )
                .valueText(expense.value)
                .subtitleText(ExpenseViewUtils.getExpenseSubTitle(expense, resources))
                .onClick { listener.onExpenseClicked(expense) }
                .addTo(this)
    }

    // Total in the base currency, formatted for display
    private val Expense.value: String
        get() = DecimalFormatter.formatNumber(calculatedTotalBaseCurrency)
}
