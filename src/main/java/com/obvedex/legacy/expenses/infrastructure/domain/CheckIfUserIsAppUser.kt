/*
 * Tells whether a user ID equals the data manager's current user ID, using exact string equality.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager

import javax.inject.Inject

class CheckIfUserIsAppUser @Inject constructor(
    private val dataManager: DataManager
) {

    fun execute(userId: String): Boolean = userId == dataManager.currentUserId
}
