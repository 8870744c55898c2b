/*
 * Injectable use case whose execute forwards straight to DataManager.clearCaches, returning
 * nothing and catching nothing.
 */
package com.obvedex.legacy.expenses.infrastructure

import com.obvedex.legacy.expenses.data.DataManager

import javax.inject.Inject

class ClearPermissionCache @Inject constructor(
    private val dataManager: DataManager
) {

    fun execute() {
        dataManager.clearCaches()
    }
}
