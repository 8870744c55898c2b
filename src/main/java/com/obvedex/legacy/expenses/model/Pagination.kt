/*
 * Page metadata annotated for both Jackson and kotlinx.serialization. Every field defaults to 0,
 * so a missing key decodes as 0 under kotlinx.serialization.
 */
package com.obvedex.legacy.expenses.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls
import kotlinx.serialization.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@Serializable
data class Pagination(
    @get:JsonProperty("page")
    val page: Int = 0,
    @get:JsonProperty("pageSize")
    val pageSize: Int = 0,
    @get:JsonProperty(required = true, value = "pageCount", defaultValue = "0")
    @get:JsonSetter(nulls = Nulls.SKIP)
    val pageCount: Int = 0,
    @get:JsonProperty(required = true, value = "itemCount", defaultValue = "0")
    @get:JsonSetter(nulls = Nulls.SKIP)
    val itemCount: Int = 0
)
