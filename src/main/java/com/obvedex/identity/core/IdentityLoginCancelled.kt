package com.obvedex.identity.core

/**
 * The user left the login before it finished. Travels as a Serializable intent extra.
 */
class IdentityLoginCancelled : Exception()
