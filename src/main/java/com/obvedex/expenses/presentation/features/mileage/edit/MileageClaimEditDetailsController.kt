/*
 * Turns a loading, error or content state for a mileage claim into the Epoxy rows of its edit
 * screen. buildModels picks one of three layouts, and the content layout is assembled by the build
 * helpers in a fixed top-to-bottom order, each keyed by a stable string id. The controller keeps
 * no state of its own beyond resources and listener, so every rebuild reflects only the data
 * passed in. Rows never change the claim themselves; each edit or tap is forwarded to the
 * Listener.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimStatus
import com.obvedex.expenses.domain.models.ExpenseValidationErrorType
import com.obvedex.expenses.domain.models.ExpenseValidationSummaryErrorType
import com.obvedex.expenses.domain.models.MileageClaim
import com.obvedex.expenses.domain.models.TrackingCategoryValue
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.epoxy.models.DividerModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithAvatarModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithIconModel
import com.obvedex.expenses.presentation.epoxy.models.DoubleLineWithTrailingIconModel
import com.obvedex.expenses.presentation.epoxy.models.EmptySpaceModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.ExpenseErrorModel
import com.obvedex.expenses.presentation.epoxy.models.HeaderModel
import com.obvedex.expenses.presentation.epoxy.models.InputFieldModel
import com.obvedex.expenses.presentation.epoxy.models.InputFieldType
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.epoxy.models.MileageClaimTotalModel
import com.obvedex.expenses.presentation.formatters.*
import com.obvedex.expenses.presentation.shared.Formatters
import com.obvedex.expenses.presentation.shared.LCE
import java.util.Date
import java.util.Locale

/**
 * Resources supplies every localized label and format argument, and listener receives every
 * interaction from the rows built here.
 */
class MileageClaimEditDetailsController(
    val resources: Resources,
    val listener: Listener
) : TypedEpoxyController<LCE<EditMileageClaimViewState>>() {

    /**
     * One callback per interactive row; distance and rate arrive already converted from the field
     * text to a nullable Double, while description arrives as raw text.
     */
    interface Listener {
        fun onDateClicked()
        fun onAccountClicked()
        fun onFolderClicked()
        fun onFolderRemoved()
        fun onBillableRemoved()
        fun onBillableClicked()
        fun onUseMapClicked()
        fun onDistanceChanged(distance: Double?)
        fun onRateChanged(rate: Double?)
        fun onDescriptionChanged(description: String)
        fun onRetryClicked()
        fun onUserClicked()
        fun onTrackingCategoryClicked(category: TrackingCategoryValue)
        fun onTrackingRemoveClicked(categoryId: String)

    }

    /**
     * Any LCE that is neither Error nor Content falls through to the loading row, so a new LCE
     * subtype would also show loading.
     */
    override fun buildModels(data: LCE<EditMileageClaimViewState>) {
        when (data) {
            is LCE.Error -> buildError()
            is LCE.Content -> buildContent(data.content)
            else -> buildLoading()
        }
    }

    /**
     * The call order here is the on-screen order: the top error slot first, then spent-by,
     * distance, rate, description, date and account, then an "optional" header above tracking
     * categories, bill-to and folder, and the total last.
     */
    private fun buildContent(state: EditMileageClaimViewState) {
        buildTopError(state)
        buildUserField(state)
        buildDistance(state)
        buildRate(state)
        buildDescription(state)
        buildPurchaseDate(state)
        buildExpenseAccount(state)
        // Dividers and the header use fixed ids so Epoxy can match them between rebuilds instead
        // of recreating them.
        DividerModel().id("optional-divider").addTo(this)
        HeaderModel(
            resources.getString(R.string.optional)
        ).id("optional-header").addTo(this)
        buildTrackingCategories(state)
        buildBillTo(state.mileageClaim)
        buildFolder(state)
        DividerModel().id("total-divider").addTo(this)
        buildTotalModel(state)
    }

    private fun buildDistance(state: EditMileageClaimViewState) {
        // The error text is "Required" only when the validation map contains the missing-distance
        // key; the value stored under that key is not used.
        InputFieldModel(
            inputFieldType = InputFieldType.DecimalText(
                4,
                2
            ),
            suffixText = state.mileageClaim.distanceUnit.format(resources),
            error = if (state.validationErrors.containsKey(ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_VALUE)) "Required" else null,
            startIconResource = R.drawable.ic_location_outlined,
            hint = resources.getString(
                R.string.distance_hint,
                state.mileageClaim.distanceUnit.format(resources)
            ),
            buttonText = "Use map"
        ).apply {
            // The field is seeded from state with two decimals; when no distance is set yet the
            // text stays null.
            text = state.mileageClaim.distanceDriven?.let { it.format(2, false) }
            // Every keystroke reports the parsed value back through the listener; the field is
            // refilled from state on the next build.
            onTextChanged = { text -> listener.onDistanceChanged(text.toString().parseToDouble()) }
            onButtonClick = {
                listener.onUseMapClicked()
            }
        }.id("distance").addTo(this)
    }

    /**
     * The suffix and hint both combine the upper-cased currency code with the distance unit, so a
     * code stored as "gbp" is shown as "GBP".
     */
    private fun buildRate(state: EditMileageClaimViewState) {
        InputFieldModel(
            inputFieldType = InputFieldType.DecimalText(
                8,
                4
            ),
            suffixText = resources.getString(
                R.string.distance_rate_suffix,
                state.mileageClaim.currency.currencyCode.uppercase(Locale.getDefault()),
                state.mileageClaim.distanceUnit.format(resources)
            ),
            error = if (state.validationErrors.containsKey(ExpenseValidationErrorType.MILEAGE_MUST_HAVE_DISTANCE_RATE_VALUE)) "Required" else null,
            startIconResource = R.drawable.ic_receipt_outlined,
            hint = resources.getString(
                R.string.distance_rate_hint,
                state.mileageClaim.currency.currencyCode.uppercase(Locale.getDefault()),
                state.mileageClaim.distanceUnit.format(resources)
            )
        ).apply {
            // The rate is shown with four decimals, twice the precision of the distance field.
            text = state.mileageClaim.rate?.let { it.format(4, false) }
            onTextChanged = { text -> listener.onRateChanged(text.toString().parseToDouble()) }
        }.id("distance-rate").addTo(this)
    }

    private fun buildDescription(state: EditMileageClaimViewState) {
        InputFieldModel(
            multiline = true,
            startIconResource = R.drawable.ic_description_outlined,
            hint = resources.getString(R.string.description_hint)
        ).apply {
            // Description has no validation error and passes text through unchanged.
            text = state.mileageClaim.description
            onTextChanged = { text -> listener.onDescriptionChanged(text.toString()) }
        }.id("description").addTo(this)
    }

    private fun buildPurchaseDate(state: EditMileageClaimViewState) {
        // The date row is always present, and tapping it only notifies the listener; the date
        // itself comes from state.
        DoubleLineWithIconModel(
            R.drawable.ic_calendar_outlined,
            title = state.mileageClaim.purchaseDate.formatAsDate(),
            subtitle = resources.getString(R.string.label_spent_on),
            onClick = { listener.onDateClicked() }
        ).id("purchase-date").addTo(this)
    }

    private fun buildExpenseAccount(state: EditMileageClaimViewState) {
        DoubleLineWithIconModel(
            R.drawable.ic_account,
            title = if (state.mileageClaim.expenseAccount != null) {
                Formatters.formatExpenseAccountText(state.mileageClaim.expenseAccount)
            } else {
                ""
            },
            subtitle = if (state.mileageClaim.expenseAccount != null) resources.getString(R.string.label_account) else null,
            titleHint = resources.getString(R.string.categorise_to_account),
            onClick = { listener.onAccountClicked() },
            error = getAccountError(state)
        ).id("account").addTo(this)
    }

    /**
     * The cancel icon and its click handler exist only when a folder is set; tapping the row
     * itself always calls onFolderClicked.
     */
    private fun buildFolder(state: EditMileageClaimViewState) {
        state.mileageClaim.folder.let { folder ->
            DoubleLineWithTrailingIconModel(
                iconResId = R.drawable.ic_label,
                trailingResId = if (folder != null) R.drawable.ic_cancel else null,
                title = folder?.name ?: "",
                subtitle = if (folder != null) resources.getString(R.string.label_folder) else null,
                titleHint = resources.getString(R.string.assign_label),
                onClick = { listener.onFolderClicked() },
                onTrailingClick = if (folder != null) {
                    {
                        listener.onFolderRemoved()
                    }
                } else null
            ).id("label").addTo(this)
        }
    }

    private fun buildUserField(state: EditMileageClaimViewState) {
        val onEditClicked = {
            listener.onUserClicked()
        }
        // The row is built every time but added only when the user may view it; without edit
        // permission onClick is null, so the row is visible but has no tap action.
        DoubleLineWithAvatarModel(
            avatar = state.mileageClaim.spentBy.avatar,
            title = "${state.mileageClaim.spentBy.displayName} ",
            subtitle = resources.getString(R.string.label_spent_by),
            onClick = if (state.permissions.userFieldPermissions.canEdit) onEditClicked else null
        ).id("spent-by").addIf(state.permissions.userFieldPermissions.canView, this)
    }

    private fun buildTrackingCategories(state: EditMileageClaimViewState) {
        // One row per tracking category, in list order; the id embeds the category id to keep each
        // row distinct across rebuilds. A tap passes the whole category, while removal passes only
        // its id.
        state.mileageClaim.trackingCategories.forEach { trackingCategory ->
            DoubleLineWithTrailingIconModel(
                iconResId = R.drawable.ic_folder,
                trailingResId = if (trackingCategory.value != null) R.drawable.ic_cancel else null,
                title = trackingCategory.value?.name ?: "",
                titleHint = trackingCategory.name,
                subtitle = if (trackingCategory.value != null) trackingCategory.name else null,
                onClick = { listener.onTrackingCategoryClicked(trackingCategory) },
                onTrailingClick = if (trackingCategory.value != null) {
                    {
                        listener.onTrackingRemoveClicked(trackingCategory.id)
                    }
                } else null
            ).id("tracking-category-${trackingCategory.id}")
                .addTo(this)
        }
    }

    private fun buildTotalModel(state: EditMileageClaimViewState) {
        // The total is passed through unchanged, while a missing distance or rate becomes 0.0 for
        // the summary; for example, a null rate with 12.5 distance shows 12.5 × 0.0.
        state.mileageClaim.let {
            MileageClaimTotalModel(
                total = it.total,
                distanceDriven = it.distanceDriven ?: 0.0,
                distanceUnit = it.distanceUnit,
                rate = it.rate ?: 0.0,
                currency = it.currency
            ).id("total").addTo(this)
        }
    }

    /**
     * Maps the claim's single summary error to banner text; a null mainError yields no banner.
     */
    private fun buildTopError(state: EditMileageClaimViewState) {
        val errorText: String? = when (state.mainError) {
            // Uses the first Declined entry in statusHistory; if there is none, errorText ends up
            // null and the empty spacer is shown instead.
            ExpenseValidationSummaryErrorType.DECLINED -> state.mileageClaim.statusHistory.firstOrNull { it.status == ClaimStatus.Declined }
                ?.let { status ->
                    val message = status.message
                    // An empty or null decline message selects the variant without a message; in
                    // both variants the decliner's name is null when the status has no user.
                    if (message.isNullOrEmpty()) {
                        resources.getString(
                            R.string.declined_expense_with_no_message,
                            status.user?.displayName
                        )
                    } else {
                        resources.getString(
                            R.string.declined_expense_message,
                            message,
                            status.user?.displayName
                        )
                    }
                }
            ExpenseValidationSummaryErrorType.FAILED_TO_PROGRESS_CLAIM -> resources.getString(
                R.string.failed_to_progress_claim
            )
            // Hard and soft lock errors share one string; a missing lock date falls back to the
            // current date.
            ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_HARD_LOCKED_PERIOD -> resources.getString(
                R.string.travelled_within_locked_period_to_be_approved,
                (state.lockDates.hardLockDate ?: Date()).formatDateToYearMonthDay()
            )
            ExpenseValidationSummaryErrorType.TRAVELLED_WITHIN_SOFT_LOCKED_PERIOD -> resources.getString(
                R.string.travelled_within_locked_period_to_be_approved,
                (state.lockDates.softLockDate ?: Date()).formatDateToYearMonthDay()
            )
            ExpenseValidationSummaryErrorType.ACCOUNT_UNAVAILABLE -> resources.getString(
                R.string.choose_another_account
            )
            ExpenseValidationSummaryErrorType.TOTAL_IS_TOO_BIG -> resources.getString(
                R.string.error_distance_total_too_large
            )
            null -> null
        }

        // Both branches use the id "top-error", so the top slot is always filled by exactly one
        // model, either the banner or a spacer.
        if (errorText != null) {
            ExpenseErrorModel(
                errorText
            ).id("top-error")
                .addTo(this)
        } else {
            EmptySpaceModel().id("top-error")
                .addTo(
                    this
                )
        }
    }

    /**
     * Conditions are checked in order, so when both keys are present the purchaser error wins and
     * the row shows "Required".
     */
    private fun getAccountError(state: EditMileageClaimViewState) = when {
        state.validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_MUST_HAVE_PURCHASER_USER_ID) -> "Required"
        state.validationErrors.containsKey(ExpenseValidationErrorType.EXPENSE_ACCOUNT_IS_INVALID) -> resources.getString(
            R.string.account_is_no_longer_available
        )
        else -> null
    }

    private fun buildBillTo(claim: MileageClaim) {
        // Every branch uses the id "bill-to", so switching between project, customer and none
        // replaces the same slot.
        when (val billable = claim.billTo) {
            is Billable.BillableProject -> {
                val project = billable.project
                // For a project, the avatar and title come from its contact and the subtitle is
                // the project name; the cancel icon clears the billable.
                DoubleLineWithAvatarModel(
                    avatar = project.contact.avatar,
                    title = project.contact.name,
                    subtitle = project.name,
                    onTrailingClick = { listener.onBillableRemoved() },
                    trailingResId = R.drawable.ic_cancel,
                    onClick = { listener.onBillableClicked() }
                ).id("bill-to").addTo(this)
            }
            is Billable.BillableCustomer -> {
                val customer = billable.customer
                // A customer row has the same actions as a project row but no subtitle.
                DoubleLineWithAvatarModel(
                    avatar = customer.avatar,
                    title = customer.name,
                    onTrailingClick = { listener.onBillableRemoved() },
                    trailingResId = R.drawable.ic_cancel,
                    onClick = { listener.onBillableClicked() }
                ).id("bill-to").addTo(this)
            }
            Billable.None -> {
                // With nothing billed, the row shows only the hint and has no remove action.
                DoubleLineWithIconModel(
                    iconResId = R.drawable.ic_billable,
                    title = "",
                    titleHint = resources.getString(R.string.assign_to_project_or_customer),
                    onClick = { listener.onBillableClicked() }
                ).id("bill-to").addTo(this)
            }
        }
    }

    private fun buildLoading() {
        // The loading layout is this single row, with nothing from the claim.
        LoadingModel(
            resources.getString(
                R.string.loading_details
            )
        )
            .id("loading")
            .addTo(this)
    }

    private fun buildError() {
        // The error layout is a single row whose action calls onRetryClicked; no error details
        // from the state are shown.
        ErrorModel(
            title = resources.getString(R.string.header_generic_error),
            actionLabel = resources.getString(R.string.label_retry),
            onAction = { listener.onRetryClicked() })
            .id("error")
            .addTo(
                this
            )
    }
}
