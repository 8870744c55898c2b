/*
 * Converts documents between entity and domain forms in both directions.
 */
package com.obvedex.expenses.data.mappers

import com.obvedex.expenses.data.enities.DocumentEntity
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId

/**
 * The uri is the host, a fixed API path, then the entity's url, appended right after "v1" with no
 * separator added; a null name becomes "-" and a null mimeType becomes image/jpeg.
 */
internal fun DocumentEntity.mapToDomain(hostUrl: String): Document {
    return Document(
        id = DocumentId.Existing(id),
        uri = "$hostUrl/apiv2/emag/v1$url",
        name = name ?: "-",
        mimeType = mimeType ?: "image/jpeg"
    )
}

/**
 * This stores the full domain uri as url, unlike mapToDomain, which adds the host path to a
 * relative url.
 */
internal fun Document.mapToEntity(): DocumentEntity {
    return DocumentEntity(
        id = id.id,
        url = uri,
        name = name,
        mimeType = mimeType
    )
}
