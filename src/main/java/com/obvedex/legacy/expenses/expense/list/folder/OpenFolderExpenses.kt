/*
 * Opens FolderExpensesActivity for one folder through the Activity Result API, passing the user
 * id, folder id and folder name as intent extras, and reports only whether the screen finished
 * with RESULT_OK.
 */
package com.obvedex.legacy.expenses.expense.list.folder

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class OpenFolderExpenses : ActivityResultContract<OpenFolderExpenses.FolderDetails, Boolean>() {
    override fun createIntent(context: Context, input: FolderDetails): Intent {
        return Intent(context, FolderExpensesActivity::class.java).apply {
            putExtra("user-id", input.userId)
            putExtra("folder-name", input.folderName)
            putExtra("folder-id", input.folderId)
        }
    }

    /**
     * A cancel or any other code gives false, and the returned intent is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }

    data class FolderDetails(val userId: String, val folderId: String, val folderName: String)
}
