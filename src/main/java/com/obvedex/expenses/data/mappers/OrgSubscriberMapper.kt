/*
 * Copies an organisation subscriber's name fields and email across one by one, with no defaults or
 * conversion.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.OrgSubscriberEntity
import com.obvedex.expenses.domain.models.OrgSubscriber

internal fun OrgSubscriberEntity.mapToDomain(): OrgSubscriber {
    return OrgSubscriber(
        firstName = firstName,
        lastName = lastName,
        displayName = displayName,
        email = email
    )
}
