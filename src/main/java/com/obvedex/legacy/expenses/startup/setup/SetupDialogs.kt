/*
 * Builds and immediately shows Material dialogs for startup: an error dialog whose positive button
 * runs a retry callback, and a loading dialog. No state is shared between the two, and each call
 * creates a new dialog.
 */
package com.obvedex.legacy.expenses.startup.setup

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obvedex.legacy.expenses.R

object SetupDialogs {
    fun showErrorDialog(context: Context, onPositiveButtonClick: () -> Unit) {
        MaterialAlertDialogBuilder(context)
                .setTitle(R.string.error_dialog_generic_header)
                .setMessage(R.string.error_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.try_again) { _, _ -> onPositiveButtonClick() }
                .show()
    }

    /**
     * The dialog is not cancelable and has no buttons, so the caller must dismiss the returned
     * dialog itself.
     */
    fun showProgressDialog(context: Context, @StringRes messageResId: Int = R.string.message_startup_loading): AlertDialog {
        context.apply {
            return MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setView(LayoutInflater.from(this).inflate(R.layout.loading_dialog, null).apply {
                        // The view is inflated with a null parent, so the layout root's own layout
                        // params are ignored.
                        findViewById<TextView>(R.id.text_loading_message).setText(messageResId)
                    })
                    .show()
        }
    }
}
