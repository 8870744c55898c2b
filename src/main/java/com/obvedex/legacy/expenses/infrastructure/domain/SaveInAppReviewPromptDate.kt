/*
 * Stores the current time as the in-app review prompt date through UserRepository, after switching
 * to the IO dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.infrastructure.data.UserRepository
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

class SaveInAppReviewPromptDate @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(): Unit = withContext(dispatcherProvider.ioDispatcher) {
        // Date() is taken at the moment this call runs.
        userRepository.saveInAppReviewPromptDate(Date())
    }
}
