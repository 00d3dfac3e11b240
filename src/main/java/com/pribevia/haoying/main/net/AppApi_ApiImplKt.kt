/*
 * Holds one lazily created AppApi proxy and runs call blocks on it. A block is either launched
 * through doLeakRequest with callbacks, on Dispatchers.Main by default, or suspended in the
 * caller's coroutine through suspendRequestNetApi, which returns the block's result.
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
    NetManager.get(AppApi::class.java, Any::class.java)
}
/**
 * Each read returns the same cached proxy, so NetManager.get is not called again.
 */
private val Api get() = apiLazy.value

fun appApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (e: Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AppApi.() -> Unit
) = doLeakRequest(
    context = context,
    showToast = showToast,
    onError = onError,
    onFinally = onFinally,
    call = { Api.call() }
)

suspend fun <T> suspendAppApi(
    showToast: Boolean = true,
    call: suspend AppApi.() -> T
): T = suspendRequestNetApi(showToast) { Api.call() }
