/*
 * Converts vendors between entity and domain forms, choosing among place, contact and empty
 * vendors.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.VendorEntity
import com.obvedex.expenses.domain.models.Id
import com.obvedex.expenses.domain.models.Vendor

internal fun VendorEntity.mapToDomain(): Vendor {
    // A contact id takes priority and gives a Contact, named "-" if it has no name; without one, a
    // name gives a Place, and neither gives Empty.
    return when {
        contactId == null && name != null -> Vendor.Place(name = name)

        contactId != null -> {
            Vendor.Contact(
                id = Id(id = contactId),
                name = name ?: "-",
                isAvailable = isAvailable
            )
        }

        else -> Vendor.Empty
    }
}

internal fun Vendor.mapToEntity(): VendorEntity? {
    // isAvailable is always written as true, and Empty yields no entity.
    return when (this) {
        is Vendor.Contact -> VendorEntity(id.id, name, isAvailable = true)
        is Vendor.Place -> VendorEntity(null, name, isAvailable = true)
        Vendor.Empty -> null
    }
}
