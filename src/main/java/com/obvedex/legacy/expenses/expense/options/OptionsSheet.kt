/*
 * Shows the options of one tracking category in a bottom sheet and reports the user's pick to the
 * host activity. The category and the currently chosen option are read from the fragment arguments
 * in onCreate. The category is handed once to an Epoxy controller, which builds a header and one
 * checkable row per option. A row tap goes back to the sheet, which calls the listener and then
 * closes. Instances should come from newInstance, because onCreate throws when the category
 * argument is absent.
 */
package com.obvedex.legacy.expenses.expense.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.databinding.ListBottomSheetBinding
import com.obvedex.legacy.expenses.model.expense.TrackingCategory
import com.obvedex.legacy.expenses.model.expense.TrackingOption
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_
import com.obvedex.legacy.expenses.view.epoxy.HeaderModel_

/**
 * A bottomsheet that displays the available [TrackingOption]s for a given [TrackingCategory].
 */
class OptionsSheet : BottomSheetDialogFragment() {

  private lateinit var binding: ListBottomSheetBinding

  private lateinit var trackingCategory: TrackingCategory
  private var selectedOption: TrackingOption? = null

  private val controller = TrackingOptionsController()

  /**
   * Looked up on every access, so this is null when the sheet is detached or the activity does not
   * implement the interface; callbacks are then skipped without error.
   */
  private val optionClickListener: TrackingOptionListener?
    get() = activity as? TrackingOptionListener


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Keeps this fragment instance, with its controller and built models, across activity
    // recreation.
    retainInstance = true

    trackingCategory = arguments?.getParcelable(ARG_CATEGORY)
      ?: throw IllegalStateException("Missing required param: Tracking category")
    selectedOption = arguments?.getParcelable(ARG_SELECTED_OPTION)
    // Data is set only here, before any view exists, so the checked row always reflects
    // selectedOption as read at creation; onViewCreated just attaches the controller.
    controller.setData(trackingCategory)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ListBottomSheetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.setController(controller)
  }

  private fun onOptionClicked(option: TrackingOption) {
    // Tapping the row that is already checked clears the category's choice instead of selecting it
    // again.
    if (option.id == selectedOption?.id) {
      optionClickListener?.onTrackingOptionRemoved(trackingCategory)

    } else {
      optionClickListener?.onTrackingOptionSelected(trackingCategory, option)
    }

    // Runs after either callback, so every tap closes the sheet.
    dismiss()
  }

  /**
   * An [com.airbnb.epoxy.EpoxyController] that populates a list of [TrackingOption] views.
   */
  inner class TrackingOptionsController : TypedEpoxyController<TrackingCategory>() {
    override fun buildModels(data: TrackingCategory) {

      HeaderModel_()
        .id("header")
        .headerText(data.name)
        .addTo(this)

      // For example, three options with selectedOption matching the second give a header plus
      // three rows, with only the second checked; row ids come from option ids, so Epoxy expects
      // these to be distinct.
      data.trackingOptions.forEach { option ->
        CheckableTextModel_()
          .id(option.id)
          .titleText(option.name)
          .checked(selectedOption?.id == option.id)
          .onClick {
            onOptionClicked(option)
          }
          .addTo(this)
      }
    }
  }

  companion object {
    private const val ARG_CATEGORY = "arg_category"
    private const val ARG_SELECTED_OPTION = "arg_selected_option"

    /**
     * The category may be passed as null here, but onCreate then throws IllegalStateException.
     */
    @JvmStatic
    fun newInstance(category: TrackingCategory?, selectedOption: TrackingOption?): OptionsSheet = OptionsSheet()
      .apply {
        arguments = Bundle().apply {
          putParcelable(ARG_CATEGORY, category)
          putParcelable(ARG_SELECTED_OPTION, selectedOption)
        }
      }
  }

  /**
   * A listener for callbacks when a tracking option has been selected or removed for
   * the given tracking category.
   */
  interface TrackingOptionListener {

    fun onTrackingOptionSelected(
      trackingCategory: TrackingCategory,
      option: TrackingOption
    )

    fun onTrackingOptionRemoved(trackingCategory: TrackingCategory)
  }
}
