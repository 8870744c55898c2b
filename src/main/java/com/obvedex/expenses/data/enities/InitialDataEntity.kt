/*
 * Models the startup payload decoded with kotlinx.serialization, where viewer, organisation
 * settings, features and subscriber are required and the other fields may be absent.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "organisation" fills orgSettings, and any omitted optional field decodes as null.
 */
@Serializable
data class InitialDataEntity(
    val viewer: AppUserEntity,
    @SerialName("organisation") val orgSettings: OrgSettingsEntity,
    val appFeatures: AppFeaturesEntity,
    val expenseCategories: List<ExpenseAccountEntity>? = null,
    val taxRates: List<TaxRateEntity>? = null,
    val trackingCategories: List<TrackingCategoryEntity>? = null,
    val lockDates: LockDateEntity? = null,
    val organisationSubscriber: OrgSubscriberEntity
)
