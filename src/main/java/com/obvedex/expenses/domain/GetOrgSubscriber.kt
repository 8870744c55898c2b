/*
 * Returns the organisation's subscriber details exactly as the settings repository supplies them,
 * with no mapping or checks added.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.OrgSubscriber
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository

class GetOrgSubscriber(
    private val orgSettingsRepository: OrgSettingsRepository
) {
    suspend fun execute(): OrgSubscriber {
        return orgSettingsRepository.getSubscriberDetails()
    }
}
