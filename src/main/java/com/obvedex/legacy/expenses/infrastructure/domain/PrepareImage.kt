/*
 * Turns a file URI string into the URI of a scaled copy of the image, doing the repository work on
 * the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.infrastructure.data.FileRepository
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PrepareImage @Inject constructor(
    private val fileRepository: FileRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(fileUri: String): String {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Passes the repository's string back to the caller unchanged.
            return@withContext fileRepository.getScaledImageUri(fileUri)
        }
    }
}
