package com.obvedex.expenses.domain.repositories

import java.io.File

/**
 * Both calls take a raw URI string and return a non-null File.
 */
interface FileRepository {
    /**
     * Make a copy of the file into a new cache
     */
    suspend fun saveFileToCache(rawFileUri: String): File

    /**
     * Create scaled copy of an image
     */
    suspend fun getScaledImage(rawFileUri: String): File
}
