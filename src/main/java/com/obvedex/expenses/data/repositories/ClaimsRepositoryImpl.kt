/*
 * Implements the claims repository on top of a remote API adapter and a local PDF file source.
 * Reading a claim fetches it remotely and maps it to the domain model, while reading a PDF checks
 * the local cache before downloading and storing the file. The approve, save, transcribe and
 * submit operations follow the same flow: they take only the claim's first document, turn it into
 * a multipart part if it is new, call the adapter inside ApiUtils.safeCall, and on success cache a
 * new local PDF under the id of the first file in the returned claim.
 */
package com.obvedex.expenses.data.repositories

import com.obvedex.expenses.data.enities.ClaimEntity
import com.obvedex.expenses.data.mappers.mapToDomain
import com.obvedex.expenses.data.mappers.mapToEntity
import com.obvedex.expenses.data.sources.ExpensesApiAdapter
import com.obvedex.expenses.data.sources.FileDataSource
import com.obvedex.expenses.data.utils.ApiResult
import com.obvedex.expenses.data.utils.ApiUtils
import com.obvedex.expenses.domain.exceptions.ExpenseActionException
import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Claim
import com.obvedex.expenses.domain.models.Document
import com.obvedex.expenses.domain.models.DocumentId
import com.obvedex.expenses.domain.repositories.ClaimsRepository

import java.io.File
import java.net.URI

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class ClaimsRepositoryImpl(
    private val remoteDataSource: ExpensesApiAdapter,
    private val fileDataSource: FileDataSource
) : ClaimsRepository {

    override suspend fun get(id: String): Claim {
        return try {
            val claim = remoteDataSource.getClaimById(id = id)
            claim.mapToDomain()
        } catch (error: Exception) {
            // Any exception raised here, including one from mapping, reaches callers as a
            // NetworkException with the original message and cause.
            throw NetworkException(error.message, error)
        }
    }

    override suspend fun getPdfFile(documentId: String): File {
        try {
            // On a cache hit the file is returned and no network request is made.
            val file = fileDataSource.getCachedPdfFile(documentId)
            if (file != null) {
                return file
            } else {
                val response = remoteDataSource.getReceiptPdf(documentId)
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    // The downloaded bytes are stored under the requested documentId, and the
                    // resulting file is returned.
                    return fileDataSource.createPdfFile(responseBody.byteStream(), documentId)
                } else {
                    // This exception is caught by the outer catch below and wrapped again, so
                    // callers see a NetworkException whose cause is this one.
                    throw NetworkException(response.message(), Exception())
                }
            }
        } catch (e: Exception) {
            throw NetworkException(e.message, e)
        }
    }

    override suspend fun approveExpense(id: String, eTag: String) {
        // Success needs no further work, and an error carries the server's errors and exception
        // into an ExpenseActionException.
        when (val result = ApiUtils.safeCall { remoteDataSource.approveExpense(id, eTag) }) {
            is ApiResult.Success -> {}
            is ApiResult.Error -> throw ExpenseActionException(result.errors, result.exception)
        }
    }

    override suspend fun approveModifiedClaim(claim: Claim) {
        // Only the first document is uploaded, and any further documents on the claim are not
        // sent.
        val document = claim.documents.firstOrNull()
        val file = getExpenseFileAsMultiPartBody(document)
        // The adapter's response is captured through this var from inside the lambda and is read
        // only in the Success branch.
        var savedClaim: ClaimEntity? = null
        when (val result = ApiUtils.safeCall { savedClaim = remoteDataSource.approveModifiedExpense(file, claim.mapToEntity()) }) {
            is ApiResult.Success -> {
                // Cache the uploaded PDF locally under the id the server assigned to it
                if (document != null && document.isPdf && document.id is DocumentId.New && file != null) {
                    fileDataSource.cachePdfFile(savedClaim!!.files[0].id, File(URI.create(document.uri)))
                }
            }

            is ApiResult.Error -> throw ExpenseActionException(result.errors, result.exception)
        }
    }

    override suspend fun saveModifiedClaim(claim: Claim) {
        val document = claim.documents.firstOrNull()
        val file = getExpenseFileAsMultiPartBody(document)
        var savedClaim: ClaimEntity? = null
        when (val result = ApiUtils.safeCall { savedClaim = remoteDataSource.saveModifiedExpense(file, claim.mapToEntity()) }) {
            is ApiResult.Success -> {
                // Only new PDFs are cached, so a new image is uploaded but not kept locally.
                if (document != null && document.isPdf && document.id is DocumentId.New && file != null) {
                    fileDataSource.cachePdfFile(savedClaim!!.files[0].id, File(URI.create(document.uri)))
                }
            }
            is ApiResult.Error -> throw ExpenseActionException(result.errors, result.exception)
        }
    }

    override suspend fun transcribeClaim(claim: Claim) {
        val document = claim.documents.firstOrNull()
        val file = getExpenseFileAsMultiPartBody(document)
        var savedClaim: ClaimEntity? = null
        when (val result = ApiUtils.safeCall { savedClaim = remoteDataSource.transcribeDraftExpense(file, claim.mapToEntity()) }) {
            is ApiResult.Success -> {
                if (document != null && document.isPdf && document.id is DocumentId.New && file != null) {
                    fileDataSource.cachePdfFile(savedClaim!!.files[0].id, File(URI.create(document.uri)))
                }
            }
            is ApiResult.Error -> throw ExpenseActionException(result.errors, result.exception)
        }
    }

    override suspend fun submitModifiedClaim(claim: Claim) {
        val document = claim.documents.firstOrNull()
        val file = getExpenseFileAsMultiPartBody(document)
        var savedClaim: ClaimEntity? = null
        when (val result = ApiUtils.safeCall { savedClaim = remoteDataSource.submitModifiedExpense(file, claim.mapToEntity()) }) {
            is ApiResult.Success -> {
                if (document != null && document.isPdf && document.id is DocumentId.New && file != null) {
                    fileDataSource.cachePdfFile(savedClaim!!.files[0].id, File(URI.create(document.uri)))
                }
            }
            is ApiResult.Error -> throw ExpenseActionException(result.errors, result.exception)
        }
    }

    /**
     * Builds the multipart "receipt" part for a document with a DocumentId.New id, and returns
     * null for an absent or already stored document, so existing files are not uploaded again.
     */
    private fun getExpenseFileAsMultiPartBody(document: Document?): MultipartBody.Part? {
        val file = if (document != null && document.id is DocumentId.New) {
            // Both calls run outside safeCall. An invalid URI, or one that File(URI) rejects (for
            // example a non-file scheme), therefore throws straight to the caller instead of
            // becoming an ExpenseActionException.
            File(URI.create(document.uri))
        } else null

        return if (document != null && file != null) {
            // Only an exact "application/pdf" keeps its type, and every other mime type is sent as
            // image/jpeg, so "image/png" goes out as image/jpeg.
            val mediaType = if (document.mimeType == MEDIA_TYPE_PDF) MEDIA_TYPE_PDF else MEDIA_TYPE_IMAGE
            MultipartBody.Part.createFormData(
                FORM_DATA_RECEIPT_NAME,
                file.name,
                file.asRequestBody(mediaType.toMediaType())
            )
        } else null
    }

    override suspend fun deleteExpense(id: String, eTag: String) {
        try {
            // The adapter's return value is ignored, and only a thrown exception reports failure
            // as a NetworkException.
            remoteDataSource.deleteExpense(id, eTag)
        } catch (e: Exception) {
            throw NetworkException(e.message, e)
        }
    }

    /**
     * The decline message and eTag are passed through unchanged, and failures are wrapped the same
     * way as in deleteExpense.
     */
    override suspend fun declineExpense(id: String, eTag: String, message: String) {
        try {
            remoteDataSource.declineExpense(id, eTag, message)
        } catch (e: Exception) {
            throw NetworkException(e.message, e)
        }
    }

    override suspend fun voidExpense(id: String, eTag: String, message: String) {
        try {
            remoteDataSource.voidExpense(id, eTag, message)
        } catch (e: Exception) {
            throw NetworkException(e.message, e)
        }
    }

    companion object {
        /**
         * This is the form field name under which the receipt file is uploaded.
         */
        private const val FORM_DATA_RECEIPT_NAME = "receipt"
        private const val MEDIA_TYPE_IMAGE = "image/jpeg"
        private const val MEDIA_TYPE_PDF = "application/pdf"
    }
}
