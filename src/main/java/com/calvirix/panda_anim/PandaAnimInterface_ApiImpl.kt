/*
 * Exposes the service through two entry points that share one instance. The first launches a call
 * and returns its Job, with error and finally callbacks. The second suspends and returns the
 * call's own result.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * The synchronized lazy setup makes concurrent first calls share one instance instead of each
 * creating their own.
 */
private val mPandaAnimInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(PandaAnimInterface::class.java, Any::class.java)
}

fun pandaAnimInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend PandaAnimInterface.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) { mPandaAnimInterface.call() }
}

suspend fun <T> suspendPandaAnimInterface(
    showToast: Boolean = true,
    call: suspend PandaAnimInterface.() -> T
): T {
    return suspendRequestNetApi(showToast) { mPandaAnimInterface.call() }
}
