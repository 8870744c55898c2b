/*
 * Returns a File for a claim document: saved documents are fetched from the claims repository by
 * id, while new ones are built straight from their uri without touching the repository.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.repositories.ClaimsRepository

import java.io.File

class GetPdfFile constructor(
    private val claimsRepository: ClaimsRepository
) {
    @Throws(NetworkException::class)
    suspend fun execute(document: Document): File {
        return when (val documentId = document.id) {
            is DocumentId.Existing -> claimsRepository.getPdfFile(documentId.id)
            is DocumentId.New -> File(document.uri)
        }
    }
}
