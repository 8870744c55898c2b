/*
 * Holds a user's ID, email, names and preferred username.
 */
package com.obvedex.identity

public data class UserData(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val preferredUsername: String
)
