/*
 * Fills a two-line list row, made of an optional leading icon, title, subtitle, error line and
 * optional trailing icon, from this model's properties when the row is bound. Each bind sets
 * visibility, text and click state from the current values, so the row's contents follow the model
 * alone.
 */
package com.obvedex.expenses.presentation.epoxy.models

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItem2LinesWithTrailingIconBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DoubleLineWithTrailingIconModel(
    @DrawableRes var iconResId: Int? = null,
    @DrawableRes var trailingResId: Int? = null,
    var title: String,
    var subtitle: String? = null,
    var subtitleMaxLines: Int = 2,
    var titleHint: String? = null,
    var onClick: (() -> Unit)? = null,
    var onTrailingClick: (() -> Unit)? = null,
    var error: String? = null
) : ViewBindingKotlinModel<ListItem2LinesWithTrailingIconBinding>(
    R.layout.list_item_2_lines_with_trailing_icon
) {
    override fun ListItem2LinesWithTrailingIconBinding.bind() {
        trailingView.isVisible = trailingResId != null
        trailingView.setOnClickListener { onTrailingClick?.invoke() }
        // setOnClickListener makes the view clickable, so this call must come after it to turn
        // clicking back off when onTrailingClick is null.
        trailingView.setClickable(onTrailingClick != null)

        // When trailingResId is null no image is set, but the view was already hidden above, so
        // any old image stays out of sight.
        trailingResId?.let { trailingView.setImageResource(it) }
        iconView.isVisible = iconResId != null
        iconResId?.let { iconView.setImageResource(it) }

        titleView.apply {
            text = title
            hint = titleHint
        }

        subtitleView.apply {
            text = subtitle
            maxLines = subtitleMaxLines
            // The error line replaces the subtitle when present
            isVisible = !subtitle.isNullOrEmpty() && this@DoubleLineWithTrailingIconModel.error == null
        }

        // The error shows for any non-null value, even an empty one, while the subtitle needs
        // non-empty text: error = "" hides the subtitle and shows an empty error line.
        errorView.isVisible = error != null
        errorView.text = error

        root.setOnClickListener { onClick?.invoke() }
        // As with the trailing icon, this has to follow setOnClickListener so that a null onClick
        // leaves the row unclickable.
        root.setClickable(onClick != null)
    }
}
