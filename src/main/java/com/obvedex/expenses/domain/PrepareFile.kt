/*
 * Returns a local File for a raw URI. PDFs are saved to cache, while anything else is treated as
 * an image and scaled by the repository.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.repositories.FileRepository
import java.io.File

class PrepareFile(private val fileRepository: FileRepository) {
    suspend fun execute(rawFileUri: String, isPdf: Boolean): File {
        return if (isPdf) {
            fileRepository.saveFileToCache(rawFileUri)
        } else {
            fileRepository.getScaledImage(rawFileUri)
        }
    }
}
