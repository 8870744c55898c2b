/*
 * Launches a coroutine in viewModelScope that runs the block with the current content as its
 * receiver.
 */
package com.obvedex.expenses.presentation.shared

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun <S, E : Any> LCEViewModel<S, E>.launchWithContent(block: suspend S.() -> Unit): Job =
    viewModelScope.launch {
        // The state is read once at launch, and the block is skipped unless that state is Content
        // with non-null content.
        val content = state.value?.contentOrNull() ?: return@launch
        block(content)
    }
