/*
 * An organisation record holding only its id and name.
 */
package com.obvedex.expenses.domain.models

data class UserOrganisation(
    val id: String,
    val name: String
)
