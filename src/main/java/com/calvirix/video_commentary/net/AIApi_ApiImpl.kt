/*
 * Wraps AIApi in two coroutine helpers that share one lazily created instance. aIApi launches the
 * call as a Job through doLeakRequest, with toast, error and finally hooks. suspendAIApi instead
 * runs the call inline through suspendRequestNetApi and returns its result.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

/**
 * AI接口api协程封装
 */
private val aiApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // SYNCHRONIZED lazy lets concurrent first callers share a single instance.
    NetManager.get(AIApi::class.java, Any::class.java)
}
private val getAiApi: AIApi by aiApiLazy

/**
 * Defaults to the Main dispatcher, with toasts on and no-op callbacks.
 */
fun aIApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AIApi.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) { getAiApi.call() }

/**
 * The result may be null.
 */
suspend fun <T : Any> suspendAIApi(showToast: Boolean = true, call: suspend AIApi.() -> T?): T? =
    suspendRequestNetApi(showToast) { getAiApi.call() }
