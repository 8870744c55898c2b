/*
 * Holds an activation offer that Jackson builds from type, bundledUserCount and userPrice, and
 * turns it into localised header and description text from Android string resources. The type
 * string is mapped to ActivationExperienceType on each access. Both types share the default
 * header, and only the description differs.
 */
package com.obvedex.legacy.expenses.model.startup

import android.content.Context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.obvedex.legacy.expenses.R

data class ActivationExperience @JsonCreator constructor(
    @param:JsonProperty("type") private val type: String,
    @param:JsonProperty("bundledUserCount") private val bundledUserCount: Int,
    @param:JsonProperty("userPrice") private val userPrice: Double
) {

    /**
     * Only "bundled" gives Bundled; "default" and any unrecognised text give Default.
     */
    private val activationExperienceType: ActivationExperienceType
        get() = when (this.type) {
            "default" -> ActivationExperienceType.Default
            "bundled" -> ActivationExperienceType.Bundled
            else -> ActivationExperienceType.Default
        }

    /**
     * Callable without an instance, these return the plain default texts.
     */
    companion object {

        fun getDefaultHeader(context: Context): String {
            return context.resources.getString(R.string.setup_expenses_header_default)
        }

        fun getDefaultDescription(context: Context): String {
            return context.resources.getString(R.string.setup_expenses_description_default)
        }
    }

    fun getHeader(context: Context): String {
        return when (activationExperienceType) {
            ActivationExperienceType.Default, ActivationExperienceType.Bundled -> getDefaultHeader(
                context
            )
        }

    }

    fun getDescription(context: Context): String {
        return when (activationExperienceType) {
            ActivationExperienceType.Default -> getDefaultDescription(context)
            // bundledUserCount picks the plural form and is also the first format argument,
            // followed by userPrice; for example, 5 users at 3.0 passes (5, 5, 3.0).
            ActivationExperienceType.Bundled ->
                context.resources
                    .getQuantityString(
                        R.plurals.setup_expenses_description_bundled,
                        bundledUserCount, bundledUserCount, userPrice
                    )
        }
    }
}
