package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.DistanceUnit
import com.obvedex.expenses.domain.models.LockDates
import com.obvedex.expenses.domain.models.OrgSubscriber
import java.text.ParseException

/**
 * Currency and distance unit may be null. Lock dates can also fail with a ParseException.
 */
interface OrgSettingsRepository {
    /**
     * gets the organisation's default currency code
     */
    suspend fun getDefaultCurrency(): String?

    /**
     * gets distance unit set up in the configuration of the organisation
     */
    @Throws(NetworkException::class)
    suspend fun getDistanceClaimUnit(): DistanceUnit?

    /**
     * gets the lock dates from the org
     */
    @Throws(NetworkException::class, ParseException::class)
    suspend fun getLockDates(): LockDates

    /**
     * Gets org subscriber details
     */
    suspend fun getSubscriberDetails(): OrgSubscriber
}
