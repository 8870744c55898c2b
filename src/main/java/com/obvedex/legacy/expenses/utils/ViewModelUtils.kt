package com.obvedex.legacy.expenses.utils

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Invokes [block] only when the latest value present in the state LiveData is not null
 *
 * Can be used for instance to invoke an action on demand provided the ViewModel has some data
 */
fun <S : Any, E> LCEViewModel<S, E>.launchWithContent(
    block: suspend CoroutineScope.(S) -> Unit
): Job = viewModelScope.launch {
    // State is read once, when the coroutine runs rather than when this is called; a null state or
    // null content skips block and the Job just completes.
    val stateValue = state.value ?: return@launch
    val contentValue = stateValue.contentOrNull() ?: return@launch
    block(contentValue)
}
