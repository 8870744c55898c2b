/*
 * Exception whose optional message and cause live in overriding properties, not the superclass
 * constructor.
 */
package com.obvedex.legacy.expenses.infrastructure.domain.errors

class NoDirectionsException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception()
