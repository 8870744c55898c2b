/*
 * Binds a section header row: primary always goes into the primary text view, while the trailing
 * view is shown only when trailing has text.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.view.View
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemHeaderBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class HeaderModel(var primary: String, var trailing: String? = null):
        ViewBindingKotlinModel<ListItemHeaderBinding>(R.layout.list_item_header) {

    override fun ListItemHeaderBinding.bind() {
        primaryView.text = primary

        trailingView.apply {
            text = trailing
            // Null and empty both collapse the view with GONE, so it takes no space in the row.
            visibility = if (trailing.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
