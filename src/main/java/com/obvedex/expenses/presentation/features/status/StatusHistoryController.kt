/*
 * Turns a loading, content or error state into an Epoxy list for the claim status history screen.
 * buildModels picks one branch per update: content gives one row per claim event, error or
 * uninitialized gives a retry row, and anything else gives a loading row. For each event,
 * isGeneratedByUser decides both the row type (the user's avatar or a fixed money icon) and
 * whether the user's display name is appended to the message, so the two stay consistent.
 */
package com.obvedex.expenses.presentation.features.status

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.ClaimEvent
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.formatters.formatMonth
import com.obvedex.expenses.presentation.shared.LCE

class StatusHistoryController(
    private val resources: Resources
) : TypedEpoxyController<LCE<StatusHistoryState>>() {

    /**
     * Uninitialized falls into the error branch rather than loading, so a screen that never
     * received data shows the retry row.
     */
    override fun buildModels(data: LCE<StatusHistoryState>) {
        when {
            data is LCE.Content -> buildItems(data.content.statusHistory)
            data is LCE.Error || data == LCE.Uninitialized -> buildError()
            else -> buildLoading()
        }
    }

    /**
     * A fixed id is enough here because each update builds at most one loading or error row.
     */
    private fun buildLoading() = LoadingModel(
        title = resources.getString(R.string.loading_details)
    ).id("loading").addTo(this)

    private fun buildError() = ErrorModel(
        title = resources.getString(R.string.header_generic_error),
        actionLabel = resources.getString(R.string.label_retry)
    ).id("error").addTo(this)

    private fun buildItems(
        statusHistory: List<ClaimEvent>
    ) {
        // Rows keep the list's order, and each claim event's id becomes its Epoxy id so rows can
        // be matched across updates.
        statusHistory.forEach { claimEvent ->
            when {
                // The non-null assertion relies on isGeneratedByUser returning false whenever user
                // is null.
                isGeneratedByUser(claimEvent) -> DoubleLineWithAvatarModel(
                    avatar = claimEvent.user!!.avatar,
                    title = claimEvent.status.format(resources, false),
                    subtitle = formatMessage(claimEvent),
                    subtitleMaxLines = Int.MAX_VALUE,
                    trailingText = claimEvent.utcDate.formatMonth()
                ).id(claimEvent.id).addTo(this)
                else -> DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_attach_money,
                    title = claimEvent.status.format(resources, false),
                    subtitle = formatMessage(claimEvent),
                    subtitleMaxLines = Int.MAX_VALUE,
                    trailing = claimEvent.utcDate.formatMonth()
                ).id(claimEvent.id).addTo(this)
            }
        }
    }

    // System-driven statuses are shown with an icon rather than the user's avatar
    private fun isGeneratedByUser(claimEvent: ClaimEvent): Boolean = when {
        // The listed statuses get the icon even when a user is attached; for example, a Paid event
        // with a user still shows the money icon.
        claimEvent.user == null -> false
        claimEvent.status == ClaimStatus.IncompleteTranscription -> false
        claimEvent.status == ClaimStatus.ApprovedFaultedInvalid -> false
        claimEvent.status == ClaimStatus.ApprovedFaultedTerminal -> false
        claimEvent.status == ClaimStatus.Paid -> false
        claimEvent.status == ClaimStatus.PartiallyPaid -> false
        else -> true
    }

    private fun formatMessage(claimEvent: ClaimEvent): String? =
        claimEvent.message?.let { message ->
            buildString {
                append(message)
                // Example: the message "Receipt missing" on a user-generated status becomes
                // "Receipt missing - " followed by the user's display name. A null message gives a
                // null subtitle whatever the status.
                if (isGeneratedByUser(claimEvent)) {
                    append(" - ${claimEvent.user!!.displayName}")
                }
            }
        }
}
