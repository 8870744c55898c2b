/*
 * Fills a list row with primary text and optional secondary, trailing and error texts, a click
 * action and a transition name. Each optional text is hidden when it is null or empty.
 */
package com.obvedex.expenses.presentation.epoxy.models

import androidx.core.view.isVisible
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItem2LinesWithTrailingBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DoubleLineWithTrailingModel (
    var primary: String,
    var secondary: String? = null,
    var trailing: String? = null,
    var error: String? = null,
    var onClick: (() -> Unit)? = null,
    var transitionName: String? = null
): ViewBindingKotlinModel<ListItem2LinesWithTrailingBinding>(R.layout.list_item_2_lines_with_trailing) {

    override fun ListItem2LinesWithTrailingBinding.bind() {
        primaryView.text = primary
        secondaryView.text = secondary
        // An empty secondary string is treated like null, so the row never shows a blank line.
        secondaryView.isVisible = !secondary.isNullOrEmpty()
        trailingView.text = trailing
        trailingView.isVisible = !trailing.isNullOrEmpty()
        errorView.text = error
        errorView.isVisible = !error.isNullOrEmpty()
        root.setOnClickListener { onClick?.invoke() }
        // This is set after the listener, which makes the row clickable on its own, so a null
        // onClick leaves the row unclickable.
        root.isClickable = onClick != null
        root.transitionName = transitionName
    }

}
