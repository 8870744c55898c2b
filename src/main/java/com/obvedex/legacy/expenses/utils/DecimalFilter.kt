/*
 * Input filter that accepts an edit only when the resulting text stays a number within the given
 * integer and fractional digit limits.
 */
package com.obvedex.legacy.expenses.utils

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormatSymbols

class DecimalFilter(maxIntegerDigits: Int, maxFractionalDigits: Int) : InputFilter {

    private val separator = DecimalFormatSymbols.getInstance().decimalSeparator
    private val mDecimalPattern: String = "([0-9]{0," + maxIntegerDigits + "})?(\\" + separator + "[0-9]{0," + maxFractionalDigits + "})?"

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Either separator typed is mapped to the locale's one, so with a comma locale typing 1.5
        // becomes 1,5.
        val input = source.toString().let {
            if (separator == '.') {
                it.replace("\\,".toRegex(), ".")
            } else {
                it.replace("\\.".toRegex(), ",")
            }
        }
        val builder = StringBuilder(dest)
        builder.replace(dstart, dend, input.subSequence(start, end).toString())
        if (builder.toString().matches(mDecimalPattern.toRegex())) {
            return input
        }
        // A rejected deletion keeps the removed text; a rejected insertion is dropped.
        return if (input.isEmpty()) {
            dest.subSequence(dstart, dend)
        } else {
            ""
        }
    }

}
