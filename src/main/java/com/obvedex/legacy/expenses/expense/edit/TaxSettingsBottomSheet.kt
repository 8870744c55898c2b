/*
 * Hosts TaxSettingsAdapter in a bottom sheet and relays the user's tax choice to the host.
 * newInstance puts the current flag in the arguments, onViewCreated reads it back and builds the
 * adapter with this sheet as its listener, and onAttach resolves the outer listener. A tap goes
 * from the adapter to onTaxSettingClick here, which forwards it and dismisses the sheet.
 */
package com.obvedex.legacy.expenses.expense.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R

class TaxSettingsBottomSheet : BottomSheetDialogFragment(),
    TaxSettingsAdapter.Listener {

    private lateinit var recyclerView: RecyclerView
    private var isTaxInclusive = true
    private lateinit var adapter: TaxSettingsAdapter
    private var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_tax_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or the key is absent, the sheet starts with tax inclusive.
        arguments?.let {
            isTaxInclusive = it.getBoolean(ARG_IS_TAX_INCLUSIVE, true)
        }

        adapter = TaxSettingsAdapter(requireContext(), isTaxInclusive).also {
            it.listener = this
        }
        recyclerView = view.findViewById(R.id.tax_settings_rv)
        recyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        // The cast below throws ClassCastException when neither the parent fragment nor the
        // activity implements Listener.
        super.onAttach(context)
        // The parent fragment, or else the host activity, must implement Listener
        listener = (parentFragment ?: activity) as Listener
    }

    /**
     * Both references are cleared so that neither the adapter nor this sheet points at the host
     * after detaching.
     */
    override fun onDetach() {
        adapter.listener = null
        listener = null
        super.onDetach()
    }

    /**
     * The adapter calls this. If the outer listener is already null, the choice is dropped, but
     * the sheet still closes.
     */
    override fun onTaxSettingClick(isTaxInclusive: Boolean) {
        this.isTaxInclusive = isTaxInclusive
        listener?.onTaxSettingClick(isTaxInclusive)
        dismiss()
    }

    interface Listener {
        fun onTaxSettingClick(isTaxInclusive: Boolean)
    }

    companion object {
        const val ARG_IS_TAX_INCLUSIVE = "IS_TAX_INCLUSIVE"

        fun newInstance(isTaxInclusive: Boolean): TaxSettingsBottomSheet {
            val bottomSheet = TaxSettingsBottomSheet()
            val args = Bundle()
            args.putBoolean(ARG_IS_TAX_INCLUSIVE, isTaxInclusive)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
}
