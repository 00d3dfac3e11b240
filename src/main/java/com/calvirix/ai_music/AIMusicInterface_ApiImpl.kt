/*
 * Wraps AIMusicInterface calls around one shared, lazily created service, run either as a request
 * that returns a Job or as a suspending request that returns the block's result.
 */
package com.calvirix.ai_music

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * SYNCHRONIZED lazy makes NetManager.get run only once, even if several threads reach it first.
 */
private val mAIMusicInterface by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AIMusicInterface::class.java, Any::class.java)
}

fun aIMusicInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AIMusicInterface.() -> Unit,
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) { mAIMusicInterface.call() }
}

suspend fun <T> suspendAIMusicInterface(
    showToast: Boolean = true,
    call: suspend AIMusicInterface.() -> T,
): T {
    return suspendRequestNetApi(showToast) { mAIMusicInterface.call() }
}
