/*
 * Builds one shared AiOneClickFilmApi and runs call blocks on it. A block is either launched
 * through doLeakRequest with callbacks or suspended in the caller's coroutine, which then gets the
 * block's value.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// Api Wrapper
private val apiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // With SYNCHRONIZED mode, NetManager.get runs only once, even when the first calls come from
    // several threads at the same time.
    NetManager.get(AiOneClickFilmApi::class.java, Any::class.java)
}
private val Api get() = apiLazy.value

fun aiOneClickFilmApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (e: Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiOneClickFilmApi.() -> Unit
) = doLeakRequest(
    context = context,
    showToast = showToast,
    onError = onError,
    onFinally = onFinally,
    call = { Api.call() }
)

suspend fun <T> suspendAiOneClickFilmApi(
    showToast: Boolean = true,
    call: suspend AiOneClickFilmApi.() -> T
): T = suspendRequestNetApi(showToast) { Api.call() }
