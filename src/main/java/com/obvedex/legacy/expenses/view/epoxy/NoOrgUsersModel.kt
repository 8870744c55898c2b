/*
 * Shows a fixed list row from its layout resource; it declares no attributes and binds no data.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class NoOrgUsersModel : EpoxyModelWithHolder<DividerModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.list_item_org_user_subscriber_only

    class Holder : KotlinEpoxyHolder()
}
