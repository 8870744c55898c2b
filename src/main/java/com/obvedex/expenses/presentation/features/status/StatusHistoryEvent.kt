/*
 * Marker object used as the view model's event type, carrying no data.
 */
package com.obvedex.expenses.presentation.features.status

object StatusHistoryEvent
