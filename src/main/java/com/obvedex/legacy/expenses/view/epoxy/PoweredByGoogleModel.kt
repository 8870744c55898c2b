/*
 * Places a static attribution row from its layout in the list, with no attributes and nothing
 * bound at runtime.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class PoweredByGoogleModel : EpoxyModelWithHolder<PoweredByGoogleModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_powered_by_google

    class Holder : KotlinEpoxyHolder()
}
