/*
 * Converts users between entity and domain forms, building a circular avatar from the stored
 * initials and colours.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.UserEntity
import com.obvedex.expenses.domain.models.AvatarShape
import com.obvedex.expenses.domain.models.User

internal fun UserEntity.mapToDomain(): User {
    return User(
        id = id,
        displayName = displayName,
        avatar = createAvatar(
            initials = initials,
            bgColor = avatarColor,
            fgColor = avatarTextColor,
            shape = AvatarShape.Circle
        ),
        bankAccountIds = organisationBankAccounts
    )
}

internal fun User.mapToEntity(): UserEntity {
    // Avatar colours are written as empty strings, so only the id, name, initials and bank account
    // ids survive a round trip.
    return UserEntity(
        id = id,
        displayName = displayName,
        avatarColor = "",
        avatarTextColor = "",
        initials = avatar.initials,
        organisationBankAccounts = bankAccountIds
    )
}
