/*
 * Decides on the IO dispatcher whether to show the rate-us prompt. It never shows it when the
 * user's review state is disabled and always shows it when the user was never prompted. Otherwise
 * it shows it only after the prompt interval, counted in calendar months, has passed since the
 * last prompt.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.infrastructure.data.UserRepository
import com.obvedex.legacy.expenses.utils.DispatcherProvider

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.withContext

class CheckIsRateUsPromptNeedToBeShown @Inject constructor(
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider
) {
    suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        val userState = userRepository.getUserInAppReviewState()

        if (!userState.isEnabled)
            return@withContext false

        userState.lastPrompted?.let { lastPromptedDate ->
            val lastPromptedCalendar = Calendar.getInstance()
                .apply {
                    time = lastPromptedDate
                    add(Calendar.MONTH, userState.promptInterval.toInt())
                }.time

            val now = Date()
            // For example, a last prompt on 10 Jan with an interval of 3 gives 10 Apr, so any time
            // up to and including that instant returns false.
            if (now <= lastPromptedCalendar)
                return@withContext false
        }
        return@withContext true
    }
}
