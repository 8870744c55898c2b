/*
 * Declares a suspending lookup that returns an AppUser.
 */
package com.obvedex.expenses.domain.repositories

import com.obvedex.expenses.domain.models.AppUser

interface UserRepository {
    suspend fun getAppUser(): AppUser
}
