/*
 * Lets coroutines suspend on an RxJava Single: the subscription resumes the coroutine with the
 * success value or the error.
 */
@file:JvmName("CoroutineHelpers")

package com.obvedex.legacy.expenses.utils

import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T : Any> SingleSource<T>.await(): T = suspendCancellableCoroutine { continuation ->
    subscribe(object : SingleObserver<T> {
        // Disposing the subscription on coroutine cancellation means cancelling the coroutine also
        // cancels the Rx subscription.
        override fun onSubscribe(d: Disposable) = continuation.disposeOnCancellation(d)
        override fun onSuccess(t: T) = continuation.resume(t)
        override fun onError(error: Throwable) = continuation.resumeWithException(error)
    })
}

private fun CancellableContinuation<*>.disposeOnCancellation(disposable: Disposable) {
    invokeOnCancellation { disposable.dispose() }
}
