/*
 * Inline loading row whose content comes entirely from its layout, with no attributes to bind.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class InlineLoadingModel : EpoxyModelWithHolder<InlineLoadingModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_loading_inline

    /**
     * There is nothing to update, since the layout carries no data.
     */
    override fun bind(holder: Holder) { }

    class Holder: KotlinEpoxyHolder() { }
}
