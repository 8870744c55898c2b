/*
 * Assembles a domain claim event from its stored entity using helper mappers.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.ClaimEventEntity
import com.obvedex.expenses.domain.models.ClaimEvent

/**
 * A null user stays null, and each system message maps to one error.
 */
fun ClaimEventEntity.mapToDomain(): ClaimEvent = ClaimEvent(
    id = id,
    message = message,
    status = mapClaimStatusToDomain(status),
    utcDate = statusEnteredAtUtc.parseDateTime(),
    systemErrors = systemMessages.map { mapSystemErrorToDomain(it) },
    user = user?.mapToDomain()
)
