/*
 * Converts projects between entity and domain forms, nesting the flat contact fields into a
 * Contact with a rectangle avatar.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ProjectEntity
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.Contact
import com.obvedex.expenses.domain.models.Project

internal fun ProjectEntity.mapToDomain(): Project {
    // A missing name, contact id, contact name or initials becomes "-", and the avatar colours
    // pass to createAvatar unchanged.
    return Project(
        id = id,
        name = name ?: "-",
        contact = Contact(
            id = contactId ?: "-",
            name = contactName ?: "-",
            avatar = createAvatar(
                initials = contactInitials ?: "-",
                bgColor = contactAvatarColor,
                fgColor = contactAvatarTextColor,
                shape = AvatarShape.Rectangle
            )
        )
    )
}

internal fun Project.mapToEntity(): ProjectEntity {
    // Colours are written as empty strings, so only the initials of the avatar survive a round
    // trip.
    return ProjectEntity(
        id = id,
        name = name,
        contactId = contact.id,
        contactName = contact.name,
        contactAvatarColor = "",
        contactAvatarTextColor = "",
        contactInitials = contact.avatar.initials
    )
}
