/*
 * Holds optional error details from the expense and permissions services, deserializable by
 * Jackson or kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.obvedex.legacy.expenses.model.error

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AdditionalInfo
/**
 * Jackson builds instances through this constructor; a missing JSON key leaves its field null.
 */
@JsonCreator
constructor(
        @JsonProperty("expenseServiceBadRequest") val expenseServiceBadRequest: ExpenseServiceBadRequest?=null,
        @JsonProperty("permissionsServiceErrors") val permissionsServiceErrors: PermissionsServiceErrors?=null
) : Parcelable
