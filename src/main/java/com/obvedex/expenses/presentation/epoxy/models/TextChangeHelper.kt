/*
 * Decides whether new text for a TextInputEditText counts as equal to the text it already holds,
 * either by plain string or by the number it parses to once formatted again.
 */
package com.obvedex.expenses.presentation.epoxy.models

import com.google.android.material.textfield.TextInputEditText
import com.obvedex.expenses.presentation.formatters.format
import com.obvedex.expenses.presentation.formatters.parseToDouble

sealed class TextChangeHelper {
    abstract fun isSame(editText: TextInputEditText, newText: CharSequence?): Boolean

    object RawText : TextChangeHelper() {
        override fun isSame(editText: TextInputEditText, newText: CharSequence?): Boolean {
            val oldText = editText.text?.toString()

            // Null and empty are treated as the same, so an empty field given null or empty text
            // reports no change.
            return if (oldText.isNullOrEmpty() && newText.isNullOrEmpty()) true else oldText == newText?.toString()
        }
    }

    object DecimalText : TextChangeHelper() {
        override fun isSame(editText: TextInputEditText, newText: CharSequence?): Boolean {
            // Both sides go through parse and format, so inputs that format to the same string
            // compare equal even when their raw text differs.
            val oldFormatted = editText.text?.toString()?.parseToDouble().format()
            val newFormatted = newText?.toString()?.parseToDouble().format()

            return oldFormatted == newFormatted
        }
    }
}
