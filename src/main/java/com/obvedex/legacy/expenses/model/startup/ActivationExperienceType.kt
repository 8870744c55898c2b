/*
 * Closed set of offer kinds, which lets the when expressions skip an else branch.
 */
package com.obvedex.legacy.expenses.model.startup

sealed class ActivationExperienceType {
    object Default : ActivationExperienceType()
    object Bundled : ActivationExperienceType()
}
