/*
 * Binds a list header with a title and a switch whose label reports how many items are selected.
 * Toggling the switch passes the new checked state to onCheck, while bind restores the state from
 * showOnlySelected without firing that callback.
 */
package com.obvedex.legacy.expenses.view.epoxy

import android.content.res.Resources
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obvedex.legacy.expenses.R

@EpoxyModelClass
abstract class SetupAccountsHeaderModel : EpoxyModelWithHolder<SetupAccountsHeaderModel.Holder>() {

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var selectedCount: Int = 0

    @EpoxyAttribute
    var showOnlySelected: Boolean = false

    @EpoxyAttribute
    var onCheck: (Boolean) -> Unit = {}

    override fun getDefaultLayout(): Int = R.layout.list_item_accounts_setup_heading

    override fun bind(holder: Holder) {
        holder.titleView.text = titleText
        val resources: Resources = holder.switchView.resources
        with(holder.switchView) {
            // avoid calling back onCheck while the checked state is being restored
            setOnCheckedChangeListener(null)
            // selectedCount is passed twice, first to choose the locale's plural form and then as
            // the format argument, so a count of 1 and a count of 3 can give differently worded
            // labels that each include the number.
            text = resources.getQuantityString(
                R.plurals.show_selected_accounts,
                selectedCount,
                selectedCount
            )
            isChecked = showOnlySelected
            setOnCheckedChangeListener { _, b ->
                onCheck(b)
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {

        internal val titleView by bind<TextView>(R.id.text_header)
        internal val switchView by bind<SwitchMaterial>(R.id.switch_show_selected)

    }
}
