/*
 * Holds a folder's name and nullable id as a kotlinx-serializable data class.
 */
package com.obvedex.expenses.data.enities

import kotlinx.serialization.Serializable

@Serializable
data class FolderEntity(
    val id: String?,
    val name: String,
)
