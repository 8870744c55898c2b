/*
 * Binds one text-input row: it picks filters and input type from InputFieldType, restores the held
 * text, then attaches a fresh TextWatcher that copies typed text back into the model and passes it
 * to onTextChanged. The watcher is kept in the view's tag, so the next bind removes it before any
 * setText call. That stops a rebind from reporting its own writes as user edits. Error, suffix,
 * start icon, line limit, hint and the optional button are then applied from the constructor
 * values.
 */
package com.obvedex.expenses.presentation.epoxy.models

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.obvedex.expenses.presentation.R
import com.obvedex.expenses.presentation.databinding.ListItemInputFieldBinding
import com.obvedex.expenses.presentation.epoxy.models.helpers.ViewBindingKotlinModel
import com.obvedex.expenses.presentation.shared.DecimalFilter

data class InputFieldModel(
	val inputFieldType: InputFieldType = InputFieldType.RawText,
	val hint: CharSequence? = null,
	val multiline : Boolean = false,
	@DrawableRes val startIconResource: Int? = null,
	val suffixText: String? = null,
	val buttonText: String? = null,
	val error: String? = null,
) : ViewBindingKotlinModel<ListItemInputFieldBinding>(R.layout.list_item_input_field) {
	/**
	 * Declared outside the constructor, so the generated equals ignores it; the watcher below
	 * overwrites it on every edit.
	 */
	var text: CharSequence? = null
	var onTextChanged: ((CharSequence) -> Unit)? = null
	var onButtonClick: (() -> Unit)? = null

	companion object {
		private const val MAX_LINES = 35
		private const val MIN_LINES = 1
	}

	override fun ListItemInputFieldBinding.bind() {
		(inputField.tag as? TextWatcher)?.let { inputField.removeTextChangedListener(it) }
		when (inputFieldType) {
			is InputFieldType.RawText -> {
				// Clears any DecimalFilter left on the view by an earlier decimal bind.
				inputField.setFilters(arrayOf())
				// The field is rewritten only when TextChangeHelper reports a difference, so an
				// unchanged value leaves the live content alone.
				if (TextChangeHelper.RawText.isSame(inputField, text).not()) {
					inputField.setText(text)
				}

				inputField.setInputType(
					InputType.TYPE_CLASS_TEXT or
							InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
							InputType.TYPE_TEXT_FLAG_MULTI_LINE
				)
				inputField.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION)
			}

			is InputFieldType.DecimalText -> {
				if (TextChangeHelper.DecimalText.isSame(inputField, text).not()) {
					inputField.setText(text)
				}

				inputField.setFilters(
					arrayOf(
						DecimalFilter(
							maxIntegerDigits = inputFieldType.maxIntegerDigits,
							maxFractionalDigits = inputFieldType.maxDecimalDigits
						)
					)
				)

				// setRawInputType changes the keyboard type without replacing the field's key
				// listener.
				inputField.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
			}
		}

		val textWatcher = object : TextWatcher {
			override fun beforeTextChanged(
				sequence: CharSequence,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			// Updating text here means a later rebind compares against what the user actually
			// typed.
			override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
				this@InputFieldModel.text = sequence
				onTextChanged?.invoke(sequence)
			}

			override fun afterTextChanged(editable: Editable?) {
			}
		}
		inputField.addTextChangedListener(textWatcher)
		inputField.tag = textWatcher

		inputLayout.error = error
		// An empty string counts as no error, so the error area is switched off.
		inputLayout.isErrorEnabled = error.isNullOrEmpty().not()
		inputField.suffix = suffixText

		if (startIconResource == null) {
			startIcon.isVisible = false
		} else {
			startIcon.isVisible = true
			startIcon.setImageResource(startIconResource)
		}

		// For example, a multiline field allows up to 35 lines, and any other field stays on one
		// line.
		inputField.maxLines = if (multiline) MAX_LINES else MIN_LINES

		inputField.hint = hint

		button.isClickable = onButtonClick != null
		button.setOnClickListener {
			onButtonClick?.invoke()
		}
		button.text = buttonText
		// The button appears only for a non-empty label, whether or not onButtonClick is set.
		button.isVisible = buttonText.isNullOrEmpty().not()
	}
}
