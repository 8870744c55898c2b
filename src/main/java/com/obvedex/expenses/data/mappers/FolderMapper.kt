/*
 * Converts folders between entity and domain forms, wrapping the raw id in Id.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.FolderEntity
import com.obvedex.expenses.domain.models.Folder
import com.obvedex.expenses.domain.models.Id

internal fun FolderEntity.mapToDomain(): Folder {
    return Folder(
        id = Id(id),
        name = name
    )
}

internal fun Folder.mapToEntity(): FolderEntity {
    // An Undefined id is written as null, so the entity carries no id.
    return FolderEntity(
        id = if (id is Id.Undefined) null else id.id,
        name = name
    )
}
