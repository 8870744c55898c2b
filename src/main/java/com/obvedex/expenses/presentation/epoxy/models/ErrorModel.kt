package com.obvedex.expenses.presentation.epoxy.models

import android.view.View
import androidx.annotation.DrawableRes
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemErrorBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class ErrorModel(

    /**
     * The icon to show along with the error title and description.
     * By default, this is just the error icon, but it's configurable in case it needs to be
     * something different.
     */
    @DrawableRes val iconResId: Int = R.drawable.ic_baseline_error,

    /**
     * The title describing the error.
     */
    var title: String,

    /**
     * The description with more information about the error.
     * This is an optional field and may be null if the error title is sufficiently explanatory.
     */
    var description: String? = null,

    /**
     * The label to display on the CTA button, in case the error requires some user action
     * to retry.
     */
    var actionLabel: String? = null,

    /**
     * The callback to get in action if the user wishes to retry or make some other decision to act
     * on the error presented here.
     */
    var onAction: (() -> Unit)? = null

) : ViewBindingKotlinModel<ListItemErrorBinding>(
    R.layout.list_item_error
) {

    override fun ListItemErrorBinding.bind() {
        iconView.setImageResource(iconResId)
        titleView.text = title
        // A null description clears any text left from a previous bind.
        descriptionView.text = description
        with(actionButton) {
            visibility = when {
                // The button appears only with a non-empty label and a callback; either one alone
                // hides it.
                actionLabel.isNullOrEmpty() || onAction == null -> View.GONE
                else -> View.VISIBLE
            }
            text = actionLabel
            // onAction is read at click time, so reassigning it later takes effect without
            // rebinding the listener.
            setOnClickListener {
                onAction?.invoke()
            }
        }
    }
}
