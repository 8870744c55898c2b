/*
 * Sends a receipt file to be transcribed into a new draft expense owned by the app user, after
 * checking that the user may create expenses this way. The steps run in order on the I/O
 * dispatcher: read permissions, resolve the file, send the draft, then, for PDFs only, cache the
 * local file under the first file id of the saved expense.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import android.net.Uri
import androidx.core.net.toFile
import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.infrastructure.data.FileRepository
import com.obvedex.legacy.expenses.model.User
import com.obvedex.legacy.expenses.model.expense.Expense
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class TranscribeExpenseClaim @Inject constructor(
    private val getAppUser: GetAppUser,
    private val getUserPermissions: GetUserPermissions,
    private val dataManager: DataManager,
    private val fileRepository: FileRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(fileUri: String, isPdf: Boolean) {
        withContext(dispatcherProvider.ioDispatcher) {
            val permissions = getUserPermissions.execute()
            if (permissions.expensesPermissions.canCreateOwnByTranscription()) {
                // PDFs arrive as plain file paths and other receipts as URIs. androidx toFile
                // accepts only file-scheme URIs and throws for any other scheme.
                val file = if (isPdf) {
                    File(fileUri)
                } else {
                    Uri.parse(fileUri).toFile()
                }
                val user = getAppUser.execute()
                val expense = Expense()
                // Only the id is copied onto a fresh User, so the draft carries just a reference
                // to its owner.
                expense.user = User().apply { id = user.id }
                val savedExpense = dataManager.transcribeDraftExpense(file, expense).await()
                // A caching failure is logged and swallowed, so the draft that was already saved
                // still counts as a success.
                try {
                    if (isPdf) {
                        fileRepository.cachePdf(file, savedExpense.files!![0].fileId)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                // Without the permission nothing is sent, and the caller receives this exception.
                throw IllegalStateException("Missing permission `canCreateOwnByTranscription`")
            }
        }
    }
}
