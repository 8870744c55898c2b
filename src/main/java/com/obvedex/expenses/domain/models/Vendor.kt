/*
 * A vendor is either a contact with an id and availability flag, a named place, or Empty, whose
 * name is null.
 */
package com.obvedex.expenses.domain.models

sealed class Vendor(open val name: String?) {
    data class Contact(val id: Id, override val name: String, val isAvailable: Boolean) :
        Vendor(name)

    data class Place(override val name: String) : Vendor(name)
    object Empty : Vendor(null)
}
