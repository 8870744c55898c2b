/*
 * List row backed by the list_item_empty_space layout. It has nothing to bind, so it shows only
 * what that layout itself defines.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemEmptySpaceBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

class EmptySpaceModel : ViewBindingKotlinModel<ListItemEmptySpaceBinding>(
    R.layout.list_item_empty_space
) {
    override fun ListItemEmptySpaceBinding.bind() {
        // Do nothing.
    }
}
