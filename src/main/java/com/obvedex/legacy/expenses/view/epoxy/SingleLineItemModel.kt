/*
 * Epoxy list row model that writes its nullable title into the platform single-line text view,
 * android.R.id.text1, each time it binds.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SingleLineItemModel : EpoxyModelWithHolder<SingleLineItemModel.Holder>() {

    @EpoxyAttribute
    var title: String? = null

    override fun bind(holder: Holder) = with(holder) {
        titleView.text = title
    }

    class Holder : KotlinEpoxyHolder() {
        val titleView by bind<TextView>(android.R.id.text1)
    }
}
