package com.obvedex.expenses.presentation.epoxy.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.obvedex.expenses.presentation.R

/**
 * Simple Epoxy item for a list divider.
 */
class DividerModel : EpoxyModel<View>() {

  /**
   * This item is a static layout, so there is nothing to bind.
   */
  override fun getDefaultLayout() = R.layout.list_item_divider
}
