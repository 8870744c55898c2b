package com.obvedex.legacy.expenses.model.expense

import com.fasterxml.jackson.databind.util.StdConverter

class EditableLineItemConverter : StdConverter<LineItem, LineItem>() {

    /**
     * The editable total takes the total the line was entered in: the tax-inclusive total when tax
     * is included, otherwise the total before tax. Null input gives null.
     */
    override fun convert(value: LineItem?): LineItem? {
        return value?.copy(
                isTaxIncluded = value.isTaxIncluded,
                editableTotal = if (value.isTaxIncluded)
                    value.totalIncludingTax else
                    value.totalBeforeTax
        )
    }
}
