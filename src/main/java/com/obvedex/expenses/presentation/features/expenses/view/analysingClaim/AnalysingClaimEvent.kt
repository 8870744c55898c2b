/*
 * Declares AnalysingClaimEvent as a single object with no members.
 */
package com.obvedex.expenses.presentation.features.expenses.view.analysingClaim

object AnalysingClaimEvent
