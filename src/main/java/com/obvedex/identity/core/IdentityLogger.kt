package com.obvedex.identity.core

/**
 * A pluggable logger that Identity can use to log information
 * that may have some significance in relation to its operation
 */
interface IdentityLogger {
    fun verbose(message: String)

    fun debug(message: String)

    fun info(message: String)

    /**
     * Throwable is nullable, so errors may be logged without an exception.
     */
    fun error(message: String, throwable: Throwable?)
}
