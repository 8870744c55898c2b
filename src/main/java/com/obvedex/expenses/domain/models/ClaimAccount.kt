/*
 * Identifies a claim account by id, name and code, with a required status.
 */
package com.obvedex.expenses.domain.models

data class ClaimAccount(
    val id: String,
    val name: String,
    val code: String,
    val status: ClaimAccountStatus
)
