package com.obvedex.legacy.expenses.model.expense

import com.fasterxml.jackson.databind.util.StdConverter

class EditableLineItemConverter : StdConverter<LineItem, LineItem>() {

    /**
     * When tax is included, totalBeforeTax takes the tax-inclusive total. Null input gives null.
     */
    override fun convert(value: LineItem?): LineItem? {
        return value?.copy(
                isTaxIncluded = value.isTaxIncluded,
                totalBeforeTax = if (value.isTaxIncluded)
                    value.totalIncludingTax else
                    value.totalBeforeTax
        )
    }
}
