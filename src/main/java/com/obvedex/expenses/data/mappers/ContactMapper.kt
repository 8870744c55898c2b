/*
 * Converts contacts between entity and domain form, putting a dash in place of a missing name or
 * missing initials and always building a rectangular avatar.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ContactEntity
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.Contact

fun ContactEntity.mapToDomain(): Contact {
    return Contact(
        id = id,
        name = name?:"-",
        avatar = createAvatar(
            initials = initials ?: "-",
            bgColor = avatarColor,
            fgColor = this.avatarTextColor,
            AvatarShape.Rectangle
        )
    )
}

/**
 * Only id, name and initials come from the contact; the two middle arguments are empty strings.
 */
fun Contact.mapToEntity(): ContactEntity {
    return ContactEntity(
        id,
        name,
        "",
        "",
        avatar.initials
    )
}
