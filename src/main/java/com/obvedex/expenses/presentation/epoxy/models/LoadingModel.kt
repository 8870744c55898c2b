/*
 * Shows a single title string in the loading row layout. Title is a var, so it can be changed
 * after the model is built.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemLoadingBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

data class LoadingModel(var title: String) :
	ViewBindingKotlinModel<ListItemLoadingBinding>(R.layout.list_item_loading) {
	override fun ListItemLoadingBinding.bind() {
		titleView.setText(title)
	}
}
