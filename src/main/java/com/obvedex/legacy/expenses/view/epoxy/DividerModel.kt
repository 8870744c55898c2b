/*
 * Epoxy item that only inflates a divider layout; it has no attributes and its holder binds no
 * views.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

abstract class DividerModel : EpoxyModelWithHolder<DividerModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_divider

    class Holder : KotlinEpoxyHolder()
}
