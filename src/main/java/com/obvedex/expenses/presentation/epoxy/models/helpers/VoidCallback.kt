/*
 * Names a callback that takes no arguments and returns nothing.
 */
package com.obvedex.expenses.presentation.epoxy.models.helpers

typealias VoidCallback = () -> Unit
