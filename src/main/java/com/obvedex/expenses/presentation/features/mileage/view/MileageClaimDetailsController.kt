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
            primaryText = state.mileageClaim.spentBy.displayName,
            secondaryText = "Traveled by"
        )
            .id("traveled-by")
            .addTo(this)

        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_location_outlined,
            primaryText = "${state.mileageClaim.distanceDriven} ${
                if (state.mileageClaim.distanceUnit == DistanceUnit.KILOMETERS) "km" else "mi"
            }",

            )
            .id("amount")
            .addTo(this)

        // The row is only added for a non-empty description, so the "" fallback is never shown.
        DoubleLineWithIconModel(
            iconResId = R.drawable.ic_description_outlined,
            primaryText = state.mileageClaim.description ?: ""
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
            primaryText = Formatters.formatExpenseAccountText(state.mileageClaim.expenseAccount),
            secondaryText = resources.getString(R.string.label_account),
            errorMessage = errorMessage
        )
            .id("account")
            .addIf(state.mileageClaim.expenseAccount != null, this)

        // Ids include the category id so several category rows can coexist; categories without a
        // value are skipped, so "-" is never shown.
        state.mileageClaim.trackingCategories.forEach { trackingCategory ->
            DoubleLineWithIconModel(
                iconResId = R.drawable.ic_folder,
                primaryText = trackingCategory.value?.name ?: "-",
                secondaryText = trackingCategory.name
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
            mileage = state.mileageClaim.distanceDriven ?: 0.0,
            distanceUnit = state.mileageClaim.distanceUnit,
            mileageRate = state.mileageClaim.rate ?: 0.0,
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
            primaryText = claim.purchaseDate.formatAsDate(),
            secondaryText = resources.getString(R.string.label_spent_on),
            errorMessage =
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
            primaryText = claim.folder?.name ?: "-",
            secondaryText = resources.getString(R.string.label_folder)
        )
            .id("folder")
            .addIf(claim.folder != null, this)
    }

    private fun buildDocument(claim: MileageClaim) {
        // Only PDF documents are clickable; image documents show without a click action.
        DocumentModel(
            clickable = claim.document?.isPdf == true,
            imageUri = claim.document?.uri,
            clickListener = { listener.onDocumentClicked() },
            imageContentDescription = "document"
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
                    primaryText = billTo.project.contact.name,
                    secondaryText = billTo.project.name
                )
                    .id("bill-to")
                    .addTo(this)
            }
            is Billable.BillableCustomer -> {
                DoubleLineWithAvatarModel(
                    avatar = billTo.customer.avatar,
                    primaryText = billTo.customer.name
                )
                    .id("bill-to")
                    .addTo(this)
            }
        }
    }

    private fun buildTopError(state: ViewMileageClaimViewState) {
        val errorMessage =
            if (state.mileageClaim.status == ClaimStatus.Declined) getDeclineMessage(state.mileageClaim.statusHistory)
            else getMainValidationError(state)

        errorMessage?.let { error ->
            ExpenseErrorModel(errorMessage = error)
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
            text = resources.getString(R.string.loading_details)
        )
            .id("loading")
            .addTo(this)
    }

    private fun buildError() {
        ErrorModel(
            text = resources.getString(R.string.header_generic_error),
            buttonText = resources.getString(R.string.label_retry),
            buttonClickListener = { listener.onRetryClicked() }
        )
            .id("error")
            .addTo(this)
    }

    interface Listener {
        fun onRetryClicked()
        fun onDocumentClicked()
    }
}
