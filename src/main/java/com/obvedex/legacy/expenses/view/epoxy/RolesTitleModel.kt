/*
 * Adds the static roles header row from its layout resource; no attributes are declared and
 * nothing is bound.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class RolesTitleModel : EpoxyModelWithHolder<DividerModel.Holder>() {
    override fun getDefaultLayout(): Int = R.layout.list_item_setup_roles_header

    class Holder : KotlinEpoxyHolder()
}
