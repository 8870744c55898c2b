package com.obvedex.expenses.domain.sources

import java.io.File

/**
 * Delegates copying and saving of temp files to platform specific code.
 */
interface PlatformFileManager {
    suspend fun savePDFFileToTempFolder(rawFileUri: String): File
    suspend fun scaleImageAndSaveToTempFolder(rawFileUri: String): File
}
