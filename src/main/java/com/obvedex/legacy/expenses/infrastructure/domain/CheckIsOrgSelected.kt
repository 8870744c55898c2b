/*
 * Treats an organisation as selected whenever the data manager's current org ID is non-null.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager

import javax.inject.Inject

class CheckIsOrgSelected @Inject constructor(
    private val dataManager: DataManager
) {

    fun execute(): Boolean = dataManager.currentOrgId != null
}
