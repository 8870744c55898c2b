/*
 * Declares a document event as a singleton that carries no data.
 */
package com.obvedex.expenses.presentation.features.document

object DocumentEvent
