/*
 * Epoxy header row with a title and a switch that limits the list to selected accounts. bind fills
 * the title, labels the switch with a pluralised count and sets its checked state. It then
 * reattaches the listener that reports the user's toggles through onCheck.
 */
package com.obvedex.legacy.expenses.view.epoxy

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.obvedex.legacy.expenses.R
import android.widget.TextView

abstract class BankAccountsHeaderModel : EpoxyModelWithHolder<BankAccountsHeaderModel.Holder>() {

    override fun getDefaultLayout() = R.layout.list_item_bank_accounts_heading

    @EpoxyAttribute
    var titleText: String? = null

    @EpoxyAttribute
    var selectedCount: Int = 0

    @EpoxyAttribute
    var showOnlySelected: Boolean = false

    @EpoxyAttribute
    var onCheck: (Boolean) -> Unit = { }

    override fun bind(holder: Holder) {
        holder.titleView.text = titleText

        val resources = holder.switchView.resources

        // Detach the listener so setting the checked state below doesn't fire it
        holder.switchView.setOnCheckedChangeListener(null)
        // selectedCount is passed twice: once to pick the plural form and once as the format
        // argument. That way a count of 1 and a count of 3 can use different plural forms of the
        // label.
        holder.switchView.text = resources.getQuantityString(
            R.plurals.show_selected_accounts,
            selectedCount,
            selectedCount
        )
        holder.switchView.isChecked = showOnlySelected
        holder.switchView.setOnCheckedChangeListener { _, isChecked -> onCheck(isChecked) }
    }

    class Holder : KotlinEpoxyHolder() {
        internal val titleView: TextView by bind(R.id.text_header)
        internal val switchView: SwitchMaterial by bind(R.id.switch_show_selected)
    }
}
