/*
 * Selects InputFieldModel's input mode: free text or digit-limited decimals.
 */
package com.obvedex.expenses.presentation.epoxy.models

sealed class InputFieldType {
	object RawText : InputFieldType()
	data class DecimalText(val maxIntegerDigits : Int, val maxDecimalDigits: Int) :
		InputFieldType()
}
