/*
 * Gives callers two ways to call Audio2TextInterface: a callback form that runs in a chosen
 * coroutine context with error and finally hooks, and a suspend form that returns the block's
 * result. Both hand the block the same shared instance as its receiver.
 */
package com.calvirix.audio2text

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * NetManager builds this once, on first access. SYNCHRONIZED makes callers that race on that first
 * access all get a single instance.
 */
private val audio2TextLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(Audio2TextInterface::class.java, Any::class.java)
}

private fun getAudio2TextInterface() = audio2TextLazy

fun audio2TextInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend Audio2TextInterface.() -> Unit
) = context.doLeakRequest(showToast,onError, onFinally) { call(getAudio2TextInterface()) }

suspend fun <T> suspendAudio2TextInterface(
    showToast: Boolean = true,
    call: suspend Audio2TextInterface.() -> T?
) = suspendRequestNetApi(showToast) { call(getAudio2TextInterface()) }
