/*
 * Wraps JikeApi in the same two styles as the CDN helpers. jikeApi starts a Job through
 * doLeakRequest with the given context, toast flag and onError/onFinally hooks. suspendJikeApi
 * suspends through suspendRequestNetApi and returns the call's non-null result.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The instance is made once, under a lock, from NetManager using JikeNetConfigOwner. Every later
 * call reuses the same JikeApi.
 */
private val jikeApiLazy: Lazy<JikeApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(JikeApi::class.java, JikeNetConfigOwner::class.java)
}

private val jikeApi: JikeApi
    get() = jikeApiLazy.value

fun jikeApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable.() -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend JikeApi.() -> Unit,
): Job = doLeakRequest(
    context = context,
    showToast = showToast,
    onError = onError,
    onFinally = onFinally,
) {
    call.invoke(jikeApi)
}

/**
 * T is bounded by Any, so the block must yield a non-null value.
 */
suspend fun <T : Any> suspendJikeApi(
    showToast: Boolean = true,
    call: suspend JikeApi.() -> T,
): T = suspendRequestNetApi(
    showToast = showToast,
) {
    call.invoke(jikeApi)
}
