/*
 * Immutable value with an enabled flag, optional last-prompt date and prompt interval.
 */
package com.obvedex.legacy.expenses.infrastructure.domain.models

import java.util.Date

data class UserInAppReviewState(
    val isEnabled: Boolean,
    val lastPrompted: Date?,
    val promptInterval: Long,
)
