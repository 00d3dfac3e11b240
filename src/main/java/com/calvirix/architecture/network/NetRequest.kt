package com.calvirix.architecture.network

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Failures other than cancellation go to the default config's [RequestHandler.onErrorCall]
 * first, then to [onError]; [onFinally] runs in every case.
 */
fun CoroutineScope.requestNetApi(
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        call()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        NetManager.netConfig.requestHandler?.onErrorCall(e, showToast)
        e.onError()
    } finally {
        onFinally()
    }
}

/**
 * Like [requestNetApi], in a scope of its own that no lifecycle cancels.
 */
fun doLeakRequest(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).requestNetApi(showToast, onError, onFinally, call)

@JvmName("doLeakRequestIn")
fun CoroutineContext.doLeakRequest(
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CoroutineScope.() -> Unit
): Job = doLeakRequest(this, showToast, onError, onFinally, call)

/**
 * Returns what [call] returns; a failure goes to the default config's
 * [RequestHandler.onErrorCall] and is then rethrown.
 */
suspend fun <T> suspendRequestNetApi(showToast: Boolean = true, call: suspend () -> T): T =
    try {
        call()
    } catch (e: Throwable) {
        if (e !is CancellationException) NetManager.netConfig.requestHandler?.onErrorCall(e, showToast)
        throw e
    }
