/*
 * Epoxy list item that shows a title, a tick only when checked, and passes row taps to an optional
 * callback.
 */
package com.obvedex.expenses.presentation.epoxy.models

import androidx.core.view.isVisible
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemCheckableTextViewBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel

class CheckableTextModel(
  var title: String,
  var checked: Boolean = false,
  var onClick: (() -> Unit)? = null,
) : ViewBindingKotlinModel<ListItemCheckableTextViewBinding>(R.layout.list_item_checkable_text_view) {
  override fun ListItemCheckableTextViewBinding.bind() {
    titleView.text = title
    tickView.isVisible = checked
    root.setOnClickListener {
      onClick?.invoke()
    }
    // Set after the listener, because setOnClickListener makes the view clickable; rows without a
    // callback end up non-clickable.
    root.isClickable = onClick != null
  }
}
