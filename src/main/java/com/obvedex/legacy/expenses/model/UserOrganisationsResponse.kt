/*
 * Serializable wrapper that exposes a list of organisation entries under a results field.
 */
package com.obvedex.legacy.expenses.model

import kotlinx.serialization.Serializable

@Serializable
data class UserOrganisationsResponse(val results: List<XeroOrganisation>)
