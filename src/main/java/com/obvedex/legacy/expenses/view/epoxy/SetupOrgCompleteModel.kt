/*
 * Binds the setup completion row, where only the button inside it, not the whole row, calls
 * onClick.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class SetupOrgCompleteModel : EpoxyModelWithHolder<SetupOrgCompleteModel.Holder>() {

    @EpoxyAttribute
    var onClick: () -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.list_item_setup_complete

    override fun bind(holder: Holder) {
        // The listener is set again on every bind, so a recycled row always calls the current
        // model's onClick.
        holder.buttonView.setOnClickListener {
            onClick()
        }
    }

    class Holder : KotlinEpoxyHolder() {

        internal val buttonView by bind<TextView>(R.id.complete_button)

    }
}
