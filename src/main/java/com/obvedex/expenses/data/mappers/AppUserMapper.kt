package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.AppUserEntity
import com.obvedex.expenses.domain.models.AppUser
import com.obvedex.expenses.domain.models.AvatarShape

/**
 * The avatar shape is fixed to Circle for every user, and missing colors become 0.
 */
fun AppUserEntity.mapToDomain(): AppUser {
    return AppUser(
        id = id,
        email = email,
        displayName = displayName,
        avatar = createAvatar(
            initials = initials,
            bgColor = avatarColor,
            fgColor = avatarTextColor,
            shape = AvatarShape.Circle
        ),
        permissions = permissions.mapToDomain(),
        bankAccountIds = organisationBankAccounts
    )
}
