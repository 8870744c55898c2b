/*
 * Holds the organisation bank account strings bound from JSON key organisationBankAccounts.
 */
package com.obvedex.legacy.expenses.model.startup

import com.fasterxml.jackson.annotation.JsonProperty

data class UserSettings(@JsonProperty("organisationBankAccounts") val organisationBankAccounts: List<String>)
