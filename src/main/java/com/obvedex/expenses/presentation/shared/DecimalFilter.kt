/*
 * Limits text input to a decimal number with bounded integer and fraction digits, using the
 * locale's decimal separator. Typed '.' or ',' is mapped to that separator. The edited field text
 * is then matched against the pattern, and the change is accepted or rejected.
 */
package com.obvedex.expenses.presentation.shared

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormatSymbols

class DecimalFilter(maxIntegerDigits: Int,
                    maxFractionalDigits: Int) : InputFilter {

  /**
   * With limits (2, 2) and '.', this builds ([0-9]{0,2})?(\.[0-9]{0,2})?, which matches "12.34",
   * ".5" and "", but not "123".
   */
  private val mDecimalPattern = buildString {
    val formatSymbols = DecimalFormatSymbols.getInstance()
    val decimalSeparator = formatSymbols.decimalSeparator

    append("([0-9]{0,")
    append(maxIntegerDigits)
    append("})?")
    append("(\\")
    append(decimalSeparator)
    append("[0-9]{0,")
    append(maxFractionalDigits)
    append("})?")
  }

  override fun filter(source: CharSequence,
                      start: Int,
                      end: Int,
                      dest: Spanned,
                      dstart: Int,
                      dend: Int) : CharSequence {

    val sourceString = source.toString()
    val input = if (decimalSeparator == '.') {
      sourceString.replace(",".toRegex(), ".")
    } else {
      sourceString.replace("\\.".toRegex(), ",")
    }

    // Builds the field text as it would be after the edit, for validation.
    val result = buildString {
      append(dest)
      replace(dstart, dend, input.subSequence(start, end).toString())
    }
    
    return if (result matches mDecimalPattern.toRegex()) {
      input
    } else {
      // A rejected insertion returns "" to drop it; a rejected deletion returns the replaced text,
      // which keeps it.
      if (input.isEmpty()) dest.subSequence(dstart, dend) else ""
    }
  }

  private val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator

}
