package com.obvedex.identity.core

import kotlinx.serialization.Serializable

/**
 * A bag of information about the user. This can be used to present user details
 *
 * @property userId The user id
 * @property email The users email
 * @property firstName The users first name
 * @property lastName The users last name
 * @property preferredUsername The users preferred name
 */
@Serializable
data class UserData(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val preferredUsername: String
)
