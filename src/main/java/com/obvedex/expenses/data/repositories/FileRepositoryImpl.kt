/*
 * Turns a raw file URI into a local File by delegating to the platform file manager, which either
 * copies a PDF or scales an image into a temporary folder.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.domain.repositories.FileRepository
import com.obvedex.expenses.domain.sources.PlatformFileManager

import java.io.File

class FileRepositoryImpl(
    private val platformFileManager: PlatformFileManager,
) : FileRepository {

    override suspend fun saveFileToCache(rawFileUri: String): File {

        // This always uses the PDF-specific temp-folder save, whatever kind of file the URI points
        // to.
        return platformFileManager.savePDFFileToTempFolder(rawFileUri)

    }

    override suspend fun getScaledImage(rawFileUri: String): File {
        return platformFileManager.scaleImageAndSaveToTempFolder(rawFileUri)
    }


}
