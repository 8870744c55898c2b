/*
 * Epoxy list row that only writes primaryText into the title view. As a data class, its equality
 * depends only on that text.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemEmptyBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class EmptyModel(
    val primaryText: String
) : ViewBindingKotlinModel<ListItemEmptyBinding>(R.layout.list_item_empty) {

    override fun ListItemEmptyBinding.bind() {
        title.text = primaryText
    }
}
