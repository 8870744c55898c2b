package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ClaimLineItemEntity
import com.obvedex.expenses.data.enities.ContactEntity
import com.obvedex.expenses.data.enities.ProjectEntity
import com.obvedex.expenses.domain.models.Billable
import com.obvedex.expenses.domain.models.ClaimItem

/**
 * total holds whichever total the tax calculation is based on, and isTaxIncluded says which
 * one. A null trackingItems becomes an empty list.
 */
fun ClaimLineItemEntity.mapToDomain(): ClaimItem = ClaimItem(
    id = id,
    description = description,
    accountId = accountId,
    taxTypeCode = taxTypeCode,
    isTaxIncluded = calculationBasedOnTotalIncludingTax,
    total = if (calculationBasedOnTotalIncludingTax) totalIncludingTax else totalBeforeTax,
    billTo = mapBillable(project, customerContact),
    trackingItems = trackingItems?.map { it.mapToDomain() } ?: emptyList(),

)

private fun mapBillable(
    project: ProjectEntity?,
    customerContact: ContactEntity?
): Billable = when {
    // A project wins when both a project and a customer contact are set, and the contact is then
    // dropped.
    project != null -> Billable.BillableProject(project.mapToDomain())
    customerContact != null -> Billable.BillableCustomer(customerContact.mapToDomain())
    else -> Billable.None
}
