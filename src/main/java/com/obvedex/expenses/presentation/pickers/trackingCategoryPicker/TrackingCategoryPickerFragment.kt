/*
 * Bottom sheet that lists the options of one tracking category and lets the user pick one.
 * newInstance packs the category id and any current option id into arguments. onCreate reads them,
 * asks the view model to load, and pushes every emitted LCE state into an Epoxy controller. The
 * controller renders a loading row, an error row, or a header followed by one checkable row per
 * option. A tap dismisses the sheet and reports the choice to the parent fragment.
 */
package com.obvedex.expenses.presentation.pickers.trackingCategoryPicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.expenses.domain.models.TrackingCategoryValue
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.FragmentTrackingCategoryPickerBinding
import com.obvedex.expenses.presentation.epoxy.models.CheckableTextModel
import com.obvedex.expenses.presentation.epoxy.models.ErrorModel
import com.obvedex.expenses.presentation.epoxy.models.HeaderModel
import com.obvedex.expenses.presentation.epoxy.models.LoadingModel
import com.obvedex.expenses.presentation.shared.LCE
import org.koin.android.viewmodel.ext.android.viewModel

class TrackingCategoryPickerFragment : BottomSheetDialogFragment() {

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The category id is mandatory, so a fragment created without newInstance arguments fails
        // here.
        val categoryId = arguments?.getString(ARG_CATEGORY_ID)
            ?: throw IllegalStateException("Missing required param: Tracking category id")

        // This is null when the value had no option chosen, in which case no row appears checked.
        val optionID = arguments?.getString(ARG_SELECTED_OPTION_ID)

        // This runs in every onCreate, including after recreation, so the category is loaded again
        // each time. The observer is bound to the fragment's lifecycle rather than the view's.
        trackingCategoryViewModel.loadCategoryOptions(categoryId, optionID)
        trackingCategoryViewModel.state.observe(this) {
            controller.setData(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit: it is assigned here and read in onViewCreated.
        binding = FragmentTrackingCategoryPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setController(controller)
    }

    /*
     * Internal
     */

    private lateinit var binding: FragmentTrackingCategoryPickerBinding
    private val trackingCategoryViewModel by viewModel<TrackingCategoryPickerViewModel>()
    /**
     * The controller is created with the fragment, not the view. It only becomes visible once
     * onViewCreated hands it to the RecyclerView.
     */
    private val controller = TrackingOptionsController()

    /**
     * The listener is resolved from the parent fragment at tap time. When the sheet is not hosted
     * by a TrackingOptionListener, a selection just dismisses.
     */
    private val optionClickListener: TrackingOptionListener?
        get() = parentFragment as? TrackingOptionListener?

    inner class TrackingOptionsController : TypedEpoxyController<LCE<TrackingCategoryViewState>>() {
        // Any state that is neither Error nor Content, meaning loading, falls through to the else
        // branch.
        override fun buildModels(data: LCE<TrackingCategoryViewState>) {
            if (data is LCE.Error) {
                buildError()
            } else if (data is LCE.Content) {
                // Epoxy diffs rows by these ids: "header", plus "option-<id>" for each option. For
                // example, option id 7 gives "option-7".
                HeaderModel(primary = data.content.category.name).id("header").addTo(this)

                // A row is checked only when its id equals the selected option's id. If options
                // "a" and "b" are shown with "b" selected, only the "b" row is checked.
                data.content.category.options.forEach { option ->
                    val isSelected = option.id == data.content.selectedOption?.id

                    // onClick dismisses the sheet, then passes the category id, the category name
                    // and the tapped option back as a TrackingCategoryValue.
                    CheckableTextModel(
                        title = option.name,
                        checked = isSelected,
                        onClick = {
                            dismiss()
                            optionClickListener?.onTrackingOptionSelected(
                                TrackingCategoryValue(
                                    data.content.category.id,
                                    data.content.category.name,
                                    option
                                )
                            )
                        }
                    ).id("option-${option.id}").addTo(this)
                }
            } else {
                buildLoading()
            }
        }

        // The loading row's text comes from a string resource, and it uses a fixed id because only
        // one is ever shown.
        private fun buildLoading() {
            LoadingModel(
                title = resources.getString(R.string.loading_details)
            )
                .id("loading")
                .addTo(this)
        }

        // The error row shows a title and an action label taken from string resources, and it uses
        // a fixed id.
        private fun buildError() {
            ErrorModel(
                title = resources.getString(R.string.header_generic_error),
                actionLabel = resources.getString(R.string.label_retry)
            )
                .id("error")
                .addTo(this)
        }
    }

    /*
     * Interface
     */

    interface TrackingOptionListener {
        fun onTrackingOptionSelected(trackingOption: TrackingCategoryValue)
    }

    /*
     * Companion
     */

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_SELECTED_OPTION_ID = "arg_selected_option_id"

        /**
         * This always stores the category id. The selected option id is stored only when the value
         * carries an option with a non-null id.
         */
        @JvmStatic
        fun newInstance(categoryValue: TrackingCategoryValue) = TrackingCategoryPickerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CATEGORY_ID, categoryValue.id)
                categoryValue.value?.id?.let { id ->
                    putString(ARG_SELECTED_OPTION_ID, id)
                }
            }
        }
    }
}
