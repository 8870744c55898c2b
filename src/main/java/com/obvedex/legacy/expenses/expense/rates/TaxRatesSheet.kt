/*
 * Shows a bottom sheet listing tax rates, with the row at the selected position checked and,
 * optionally, an inclusive/exclusive tax toggle. newInstance packs the list, the position and an
 * optional flag into the arguments. onCreate reads them back and hands the list to the Epoxy
 * controller, which builds one checkable row per rate. Tapping a row or the toggle reports to the
 * host activity; tapping a row also closes the sheet.
 */
package com.obvedex.legacy.expenses.expense.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.databinding.BottomSheetTaxRatesBinding
import com.obvedex.legacy.expenses.model.expense.TaxRate
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_

class TaxRatesSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetTaxRatesBinding

    private var selectedPosition = -1
    private var isTaxIncluded: Boolean? = null
    private lateinit var taxRates: ArrayList<TaxRate>

    /**
     * Looked up on each access, so a host activity that does not implement the interface simply
     * gets no callbacks.
     */
    private val clickListener: TaxRatesAdapter.OnTaxRateSelectedListener?
        get() = activity as? TaxRatesAdapter.OnTaxRateSelectedListener

    private val controller = TaxRatesController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // The list is required, so a sheet created without this argument fails at creation.
        taxRates = arguments?.getParcelableArrayList(ARG_TAX_RATES)
            ?: throw IllegalStateException("Missing required param: Tax rates")
        // The default of -1 matches no index, so no row starts checked.
        selectedPosition = arguments?.getInt(ARG_SELECTED_POSITION) ?: -1
        // The flag is read only when it was stored, so a null flag stays null and the toggle stays
        // hidden.
        if (arguments?.containsKey(ARG_IS_TAX_INCLUDED) == true) {
            isTaxIncluded = arguments?.getBoolean(ARG_IS_TAX_INCLUDED, true)
        }
        controller.setData(taxRates)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetTaxRatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the inclusive/exclusive row when no flag was given.
        binding.taxType.visibility = if (isTaxIncluded == null) View.GONE else View.VISIBLE

        binding.inclusive.setOnClickListener { onTaxCalculationTypeChanged(true) }
        binding.exclusive.setOnClickListener { onTaxCalculationTypeChanged(false) }

        binding.list.setController(controller)
        updateTaxTypeSelectorState()
    }

    private fun onTaxRateSelected(position: Int, taxRate: TaxRate) {
        // The host is notified before the sheet closes.
        clickListener?.onTaxRateSelected(position, taxRate)
        dismiss()
    }

    private fun onTaxCalculationTypeChanged(isTaxIncluded: Boolean) {
        this.isTaxIncluded = isTaxIncluded
        clickListener?.onTaxCalculationTypeChanged(isTaxIncluded)
        updateTaxTypeSelectorState()
    }

    private fun updateTaxTypeSelectorState() {
        // Null counts as exclusive, but in that case the toggle row is not shown.
        val isTaxIncluded = isTaxIncluded ?: false
        binding.inclusive.isActivated = isTaxIncluded
        binding.exclusive.isActivated = isTaxIncluded.not()
    }

    inner class TaxRatesController : TypedEpoxyController<List<TaxRate>>() {
        override fun buildModels(data: List<TaxRate>) {
            // Each row's id is its index, and only the row at selectedPosition is checked; with
            // selectedPosition 2, the third rate is checked.
            data.forEachIndexed { i, taxRate ->
                add(CheckableTextModel_()
                    .id(i)
                    .titleText(taxRate.name)
                    .checked(i == selectedPosition)
                    .onClick { onTaxRateSelected(i, taxRate) })
            }
        }
    }

    companion object {
        // region Private

        private const val ARG_TAX_RATES = "arg_tax_rates"
        private const val ARG_SELECTED_POSITION = "arg_selected_position"
        private const val ARG_IS_TAX_INCLUDED = "arg_is_tax_included"

        // endregion

        @JvmStatic
        @JvmOverloads
        fun newInstance(taxRates: List<TaxRate>,
                        selectedTaxRatePosition: Int = -1,
                        isTaxIncluded: Boolean? = null): TaxRatesSheet {
            val fragment = TaxRatesSheet()
            val arguments = Bundle()
            // Copied because the Bundle stores an ArrayList.
            arguments.putParcelableArrayList(ARG_TAX_RATES, ArrayList(taxRates))
            arguments.putInt(ARG_SELECTED_POSITION, selectedTaxRatePosition)
            // The key is left out when the flag is null, so onCreate can tell "no flag" from true
            // or false.
            if (isTaxIncluded != null) {
                arguments.putBoolean(ARG_IS_TAX_INCLUDED, isTaxIncluded)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
}
