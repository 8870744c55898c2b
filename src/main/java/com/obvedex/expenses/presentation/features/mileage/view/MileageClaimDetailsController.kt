package com.obvedex.expenses.presentation.features.mileage.view

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimEvent
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.ExpenseValidationError
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DividerModel
import com.obvedex.expenses.presentation.epoxy.models.DocumentModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.ExpenseErrorModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.epoxy.models.MileageClaimTotalModel
import com.obvedex.expenses.presentation.formatters.formatAsDate
import com.obvedex.expenses.presentation.formatters.formatDateToYearMonthDay
import com.obvedex.expenses.presentation.shared.Formatters
import com.obvedex.expenses.presentation.shared.LCE
import java.util.Date

/**
 * Renders one claim's detail screen from an LCE state. Epoxy diffs rows by the string ids below,
 * so each id must stay unique within one build.
 */
class MileageClaimDetailsController(
    private val resources: Resources,
    private val listener: Listener
) : TypedEpoxyController<LCE<ViewMileageClaimViewState>>() {

    /**
     * Any state other than Error or Content, loading included, shows the loading row.
     */
    override fun buildModels(data: LCE<ViewMileageClaimViewState>) {
        when (data) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildContent(data.content)
            else -> buildLoading()
        }
    }

    private fun buildContent(state: ViewMileageClaimViewState) {
        // The top banner is added first so it sits above every detail row.
        buildTopError(state)

        DoubleLineWithAvatarModel(
            avatar = state.mileageClaim.spentBy.avatar,
            title = state.mileageClaim.spentBy.displayName,
            subtitle = "Traveled by"
        )
            .id("traveled-by")
            .addTo(this)

        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_location_outlined,
            title = "${state.mileageClaim.distanceDriven ?: 0.0} ${
                if (state.mileageClaim.distanceUnit == DistanceUnit.KILOMETERS) "km" else "mi"
            }",

            )
            .id("amount")
            .addTo(this)

        // The row is only added for a non-empty description, so the "" fallback is never shown.
        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_description_outlined,
            title = state.mileageClaim.description ?: ""
        )
            .id("description")
            .addIf(state.mileageClaim.description?.isNotEmpty() == true, this)

        buildPurchaseDate(state.mileageClaim, state.validationErrors)

        // The account row gets an inline error only when the invalid-account key is present in the
        // validation map.
        val errorMessage =
            if (state.validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID))
                resources.getString(R.string.account_is_no_longer_available)
            else null

        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_account,
            title = Formatters.formatExpenseAccountText(state.mileageClaim.expenseAccount),
            subtitle = resources.getString(R.string.label_account),
            error = errorMessage
        )
            .id("account")
            .addIf(state.mileageClaim.expenseAccount != null, this)

        // Ids include the category id so several category rows can coexist; categories without a
        // value are skipped, so "-" is never shown.
        state.mileageClaim.trackingCategories.forEach { trackingCategory ->
            DoubleLineWithIconModel(
                iconResId = R.drawable.ic_folder,
                title = trackingCategory.value?.name ?: "-",
                subtitle = trackingCategory.name
            )
                .id("tracking-category-${trackingCategory.id}")
                .addIf(trackingCategory.value != null, this)
        }

        buildBillTo(state.mileageClaim)
        buildLabel(state.mileageClaim)
        buildDocument(state.mileageClaim)

        DividerModel()
            .id("total-divider")
            .addTo(this)

        // Missing distance or rate shows as 0.0 in the breakdown, while total is passed through as
        // stored.
        MileageClaimTotalModel(
            total = state.mileageClaim.total,
            distanceDriven = state.mileageClaim.distanceDriven ?: 0.0,
            distanceUnit = state.mileageClaim.distanceUnit,
            rate = state.mileageClaim.rate ?: 0.0,
            currency = state.mileageClaim.currency
        )
            .id("total")
            .addTo(this)
    }

    private fun buildPurchaseDate(
        claim: MileageClaim,
        validationErrors: Map<ExpenseValidationErrorType, ExpenseValidationError>
    ) {
        // Either lock error, soft or hard, marks the date row with the same locked-period message.
        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_calendar_outlined,
            title = claim.purchaseDate.formatAsDate(),
            subtitle = resources.getString(R.string.label_spent_on),
            error =
            if (validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK) ||
                validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK)
            ) resources.getString(R.string.traveled_within_locked_period) else null
        )
            .id("purchase-date")
            .addTo(this)
    }

    private fun buildLabel(claim: MileageClaim) {
        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_label,
            title = claim.folder?.name ?: "-",
            subtitle = resources.getString(R.string.label_folder)
        )
            .id("folder")
            .addIf(claim.folder != null, this)
    }

    private fun buildDocument(claim: MileageClaim) {
        // A PDF shows as an icon and an image is loaded from its uri; either opens the document.
        DocumentModel(
            isPdf = claim.document?.isPdf == true,
            fileUri = claim.document?.uri,
            onClick = { listener.onDocumentClicked() },
            transitionName = "document"
        )
            .id("document")
            .addIf(claim.document != null, this)
    }

    private fun buildBillTo(claim: MileageClaim) {
        // Both branches share the "bill-to" id, which is safe because only one branch can run. Any
        // other billTo value adds no row.
        when (val billTo = claim.billTo) {
            is Billable.BillableProject -> {
                DoubleLineWithAvatarModel(
                    avatar = billTo.project.contact.avatar,
                    title = billTo.project.contact.name,
                    subtitle = billTo.project.name
                )
                    .id("bill-to")
                    .addTo(this)
            }
            is Billable.BillableCustomer -> {
                DoubleLineWithAvatarModel(
                    avatar = billTo.customer.avatar,
                    title = billTo.customer.name
                )
                    .id("bill-to")
                    .addTo(this)
            }
            else -> {}
        }
    }

    private fun buildTopError(state: ViewMileageClaimViewState) {
        val errorMessage =
            if (state.mileageClaim.status == ClaimStatus.Declined) getDeclineMessage(state.mileageClaim.statusHistory)
            else getMainValidationError(state)

        errorMessage?.let { error ->
            ExpenseErrorModel(text = error)
                .id("top-error")
                .addTo(this)
        }
    }

    private fun getDeclineMessage(statusHistory: List<ClaimEvent>): String? {
        // Uses the first Declined event in list order. If none exists, no banner is shown even
        // though the claim is declined.
        return statusHistory.firstOrNull { it.status == ClaimStatus.Declined }?.let { claimEvent ->
            if (claimEvent.message.isNullOrEmpty()) {
                resources.getString(
                    R.string.declined_expense_with_no_message,
                    claimEvent.user?.displayName
                )
            } else {
                resources.getString(
                    R.string.declined_expense_message,
                    claimEvent.message,
                    claimEvent.user?.displayName
                )
            }
        }
    }

    private fun getMainValidationError(state: ViewMileageClaimViewState): String? {
        return when {
            state.validationErrors.isEmpty() -> null
            // The soft lock is checked before the hard lock, so when both errors are present the
            // banner shows the soft lock date.
            state.validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_SOFT_LOCK) ->
                resources.getString(
                    R.string.travelled_within_locked_period_to_be_approved,
                    (state.lockDates.softLockDate ?: Date()).formatDateToYearMonthDay()
                )
            state.validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_BE_AFTER_HARD_LOCK) ->
                resources.getString(
                    R.string.travelled_within_locked_period_to_be_approved,
                    (state.lockDates.hardLockDate ?: Date()).formatDateToYearMonthDay()
                )
            else -> null
        }
    }

    private fun buildLoading() {
        LoadingModel(
            title = resources.getString(R.string.loading_details)
        )
            .id("loading")
            .addTo(this)
    }

    private fun buildError() {
        ErrorModel(
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = { listener.onRetryClicked() }
        )
            .id("error")
            .addTo(this)
    }

    interface Listener {
        fun onRetryClicked()
        fun onDocumentClicked()
    }
}
