/*
 * Resolves a PDF given as a URI string to a local file through the file repository and returns
 * that file's absolute path, working on the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import android.net.Uri
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PreparePdf @Inject constructor(
    private val fileRepository: FileRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Returns the absolute path of the local file.
     */
    suspend fun execute(fileUri: String): String {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The repository takes a Uri, so the incoming string is parsed first.
            val uri = Uri.parse(fileUri)
            val localFile = fileRepository.getPdfFileFromUri(uri)
            return@withContext localFile.absolutePath
        }
    }
}
