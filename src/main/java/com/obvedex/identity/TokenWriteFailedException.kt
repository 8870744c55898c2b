package com.obvedex.identity

/**
 * An [Exception] to indicate that [IdentityData] was unable to be saved to [SharedPreferences].
 */
public class TokenWriteFailedException(message: String) : RuntimeException(message)
