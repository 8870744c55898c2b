/*
 * Opens a folder picker through the implicit PICK_FOLDER action, passing the user id and the
 * current folder. It then rebuilds a Folder from the extras that come back.
 */
package com.obvedex.expenses.presentation.features.mileage.edit

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obvedex.expenses.domain.models.Folder
import com.obvedex.expenses.domain.models.Id

class PickFolder : ActivityResultContract<PickFolder.FolderArguments, Folder?>() {
    data class FolderArguments(val userId: String, val folder: Folder?)

    override fun createIntent(context: Context, input: FolderArguments): Intent {
        val intent = Intent("PICK_FOLDER")
        intent.putExtra(ARG_USER_ID, input.userId)
        /**
         * A folder with a Value id is sent by id, and otherwise only by name. A null folder adds
         * neither extra.
         */
        if (input.folder != null) {
            if (input.folder.id is Id.Value) {
                intent.putExtra(ARG_FOLDER_ID, input.folder.id.id)
            } else {
                intent.putExtra(ARG_FOLDER_NAME, input.folder.name)
            }
        }

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Folder? {
        // The result code is ignored and only the extras decide the result. A missing name gives
        // null, and a name without an id gives a folder with an Undefined id.
        return if (intent?.extras != null) {
            val folderId = intent.getStringExtra(EXTRA_FOLDER_ID)
            val folderName = intent.getStringExtra(EXTRA_FOLDER_NAME)
            folderName?.let {
                Folder(
                    id = folderId?.let { Id.Value(it) } ?: Id.Undefined(),
                    name = it
                )
            }
        } else {
            null
        }
    }

    companion object {
        private const val ARG_USER_ID = "user_id"
        private const val ARG_FOLDER_ID = "folder_id"
        private const val ARG_FOLDER_NAME = "folder_name"

        private const val EXTRA_FOLDER_ID = "folder_id"
        private const val EXTRA_FOLDER_NAME = "folder_name"
    }
}
