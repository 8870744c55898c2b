/*
 * Binds a row with an optional icon, a title with a hint, a subtitle, trailing text and an error
 * message onto ListItem2LinesWithIconBinding. An error takes priority over the subtitle: when
 * error is non-null the subtitle is hidden and the error view is shown. Taps on the whole row go
 * to onClick.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.view.View
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItem2LinesWithIconBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class DoubleLineWithIconModel(
    var iconResId: Int? = null,
    var title: String,
    var subtitle: String? = null,
    var subtitleMaxLines: Int = 2,
    var titleHint: String? = null,
    var trailing: String? = null,
    var onClick: (() -> Unit)? = null,
    var error: String? = null
) : ViewBindingKotlinModel<ListItem2LinesWithIconBinding>(R.layout.list_item_2_lines_with_icon) {

    override fun ListItem2LinesWithIconBinding.bind() {
        iconView.apply {
            visibility = if (iconResId != null) View.VISIBLE else View.GONE

            // The !! is needed because iconResId is a var and is not smart-cast after the check.
            if (iconResId != null) setImageResource(iconResId!!)
        }

        titleView.apply {
            text = title
            // The hint appears when the title is empty.
            hint = titleHint
        }

        subtitleView.apply {
            text = subtitle
            maxLines = subtitleMaxLines
            // The error replaces the subtitle when present
            visibility = if (!subtitle.isNullOrEmpty() && this@DoubleLineWithIconModel.error == null) View.VISIBLE else View.GONE
        }

        trailingView.apply {
            text = trailing
            visibility = if (!trailing.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        errorView.apply {
            // The qualifier is needed because inside apply a bare error would mean the TextView's
            // own error property. Any non-null error counts, so error = "" still hides the
            // subtitle and shows an empty error view.
            visibility = if (this@DoubleLineWithIconModel.error != null) View.VISIBLE else View.GONE
            text = this@DoubleLineWithIconModel.error
        }

        root.apply {
            setOnClickListener { onClick?.invoke() }
            // Set after the listener, which makes the view clickable, so a row without onClick
            // stays unclickable.
            isClickable = (onClick != null)
        }
    }
}
