package com.obvedex.identity.core

/**
 * Basic information taken from a JWT token
 *
 *  @property userId used to uniquely identify the user
 *  @property email identifies the user's email
 *  @property firstName identifies the user's first name
 *  @property lastName identifies the user's last name
 *  @property preferredUsername identifies the user's preferred name
 *  @property expiresAt identifies the expiry of the JWT token.
 */

data class IdentityJwtPayload(
    val userId: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val preferredUsername: String,
    val expiresAt: Long,
)
