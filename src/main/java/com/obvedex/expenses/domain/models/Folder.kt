/*
 * Models a folder as an Id paired with its name.
 */
package com.obvedex.expenses.domain.models

data class Folder(
        val id: Id,
        val name: String
)
