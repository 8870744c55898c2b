/*
 * Declares suspending claim operations: fetching a Claim by id, transcribing, saving, submitting
 * or approving a whole modified Claim, fetching a PDF file, and acting on single expenses by id.
 * Every operation declares NetworkException, and some also declare IOException.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.exceptions.NetworkException
import com.obvedex.expenses.domain.models.Claim
import java.io.File
import java.io.IOException

interface ClaimsRepository {
    @Throws(NetworkException::class)
    suspend fun get(id: String): Claim

    @Throws(NetworkException::class, IOException::class)
    suspend fun transcribeClaim(claim: Claim)
    @Throws(NetworkException::class, IOException::class)
    suspend fun saveModifiedClaim(claim: Claim)
    @Throws(NetworkException::class, IOException::class)
    suspend fun submitModifiedClaim(claim: Claim)
    @Throws(NetworkException::class)
    suspend fun getPdfFile(documentId: String): File

    /**
     * Single-expense actions take an eTag alongside the id, and void and decline also carry a
     * message.
     */
    @Throws(NetworkException::class)
    suspend fun deleteExpense(id: String, eTag: String)
    @Throws(NetworkException::class, IOException::class)
    suspend fun approveExpense(id: String, eTag: String)
    @Throws(NetworkException::class)
    suspend fun voidExpense(id: String, eTag: String, message: String)
    @Throws(NetworkException::class)
    suspend fun declineExpense(id: String, eTag: String, message: String)
    @Throws(NetworkException::class, IOException::class)
    suspend fun approveModifiedClaim(claim: Claim)
}
