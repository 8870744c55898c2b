/*
 * Shows the given themes as checkable rows in a bottom sheet, marks the current one and hands a
 * tapped theme to the hosting activity before closing. newInstance stores the theme array and the
 * optional selection in the arguments. onCreate reads them back and passes the array to the Epoxy
 * controller. onViewCreated attaches that controller to the list. A row click goes through
 * onThemeSelected, which notifies the activity's Listener if there is one and then always
 * dismisses.
 */
package com.obvedex.legacy.expenses.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.TypedEpoxyController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvedex.legacy.expenses.R
import com.obvedex.legacy.expenses.databinding.BottomSheetThemesBinding
import com.obvedex.legacy.expenses.model.ExpenseTheme
import com.obvedex.legacy.expenses.view.epoxy.CheckableTextModel_

class ThemesSheet : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_THEMES = "arg-themes"
        private const val ARG_SELECTED_THEME = "arg-selected-theme"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            themes: Array<ExpenseTheme>,
            selectedTheme: ExpenseTheme? = null
        ): ThemesSheet {
            return ThemesSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_THEMES, themes)
                    // A null selection is stored as is and read back as null in onCreate, so then
                    // no row is checked.
                    putSerializable(ARG_SELECTED_THEME, selectedTheme)
                }
            }
        }
    }

    private lateinit var themes: Array<ExpenseTheme>
    private var selectedTheme: ExpenseTheme? = null

    private val controller = ThemesController()

    /**
     * Looked up on each access, so it is null while detached or when the activity does not
     * implement Listener; the pick is then dropped, but the sheet still closes.
     */
    private val listener: Listener?
        get() = activity as? Listener

    private lateinit var binding: BottomSheetThemesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        retainInstance = true

        // Fails fast when the sheet was not built through newInstance, because the controller
        // cannot build rows without the array.
        themes = (arguments?.getSerializable(ARG_THEMES) as? Array<ExpenseTheme>)
            ?: throw IllegalStateException("Missing required param: Themes")

        selectedTheme = arguments?.getSerializable(ARG_SELECTED_THEME) as ExpenseTheme?

        controller.setData(themes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetThemesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.setController(controller)
    }

    private fun onThemeSelected(theme: ExpenseTheme) {
        listener?.onThemeSelected(theme)
        dismiss()
    }

    inner class ThemesController : TypedEpoxyController<Array<ExpenseTheme>>() {

        override fun buildModels(data: Array<ExpenseTheme>) {
            // selectedTheme is assigned in onCreate before setData, so the first build already
            // checks the right row. Ids are array positions, so they are unique and stay stable
            // while the order holds.
            data.forEachIndexed { i, theme ->
                CheckableTextModel_()
                    .id(i)
                    .titleText(getTitle(theme))
                    .checked(theme == selectedTheme)
                    .onClick { onThemeSelected(theme) }
                    .addTo(this)
            }
        }

        /**
         * The when is an expression, so it must cover every ExpenseTheme; a new theme needs a
         * title here. It reads the fragment's resources, so it works only while attached.
         */
        fun getTitle(theme: ExpenseTheme): String = resources.getString(
            when (theme) {
                ExpenseTheme.Light -> R.string.theme_light
                ExpenseTheme.Dark -> R.string.theme_dark
                ExpenseTheme.System -> R.string.theme_system
            }
        )
    }

    /**
     * Implemented by the hosting activity, which onThemeSelected finds through activity.
     */
    interface Listener {

        fun onThemeSelected(theme: ExpenseTheme)
    }
}
