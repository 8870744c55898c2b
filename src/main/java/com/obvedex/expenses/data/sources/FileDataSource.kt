/*
 * Keeps receipt PDFs in a receipts subfolder of the given cache directory, each named by its file
 * id plus .pdf, so a later lookup by the same id finds it. createPdfFile writes a PDF from a
 * stream, cachePdfFile copies an existing file in, and getCachedPdfFile returns the stored copy or
 * null.
 */
package com.obvedex.expenses.data.sources

import java.io.File
import java.io.InputStream

class FileDataSource(private val cacheDirectory: File) {

    fun createPdfFile(pdfStream: InputStream, fileId: String): File {

        val receiptDirectory = getReceiptsDir()

        // mkdirs also creates any missing parent folders; its result is not checked, so a failure
        // only shows when createNewFile throws.
        if (!receiptDirectory.exists()) receiptDirectory.mkdirs()

        val pdf = File(receiptDirectory.path + File.separator + "$fileId.pdf")

        if (!pdf.exists()) pdf.createNewFile()

        // Opening the output stream truncates any existing file, so writing the same id again
        // replaces the earlier PDF.
        copyInputStreamToFile(pdf, pdfStream)

        return pdf

    }

    fun getCachedPdfFile(fileId: String): File? {

        val receiptDirectory = getReceiptsDir()

        val file = File(receiptDirectory.path + File.separator + "$fileId.pdf")

        return if (file.exists()) file else null

    }

    fun cachePdfFile(fileId: String, file: File) {

        val pdf = File(getReceiptsDir().path + File.separator + "$fileId.pdf")

        // copyTo without overwrite throws FileAlreadyExistsException when a PDF for this id is
        // already cached.
        file.copyTo(pdf)

    }

    // Only the output stream is closed here; the caller owns the input stream.
    private fun copyInputStreamToFile(file: File, inputStream: InputStream) {
        file.outputStream().use { output ->
            inputStream.copyTo(output)
        }
    }

    private fun getReceiptsDir(): File {
        return File(cacheDirectory.path + File.separator + "receipts")
    }

}
