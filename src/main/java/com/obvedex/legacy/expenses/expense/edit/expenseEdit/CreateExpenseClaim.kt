/*
 * Launches ExpenseEditActivity with no input, and parses the outcome as true only when that
 * activity ends with RESULT_OK; a cancel or any other code gives false.
 */
package com.obvedex.legacy.expenses.expense.edit.expenseEdit

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class CreateExpenseClaim : ActivityResultContract<Unit, Boolean>() {

    override fun createIntent(context: Context, input: Unit?): Intent {
        return Intent(context, ExpenseEditActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
