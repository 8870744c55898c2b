/*
 * Returns the organisation's lock dates from the settings repository unchanged; the
 * NetworkException and ParseException are only declared here, and nothing in this class handles
 * them.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.repositories.OrgSettingsRepository
import java.text.ParseException

class GetLockDates(
    private val orgSettingsRepository: OrgSettingsRepository
) {
    @Throws(NetworkException::class, ParseException::class)
    suspend fun execute(): LockDates {
        return orgSettingsRepository.getLockDates()
    }
}
