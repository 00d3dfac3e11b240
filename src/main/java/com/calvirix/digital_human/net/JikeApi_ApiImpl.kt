/*
 * Gives access to the JikeApi service through one lazily created instance that both entry points
 * share. jikeApi starts the call as a Job through doLeakRequest, with toast, error and finally
 * callbacks. suspendJikeApi runs the call inside the caller's coroutine and returns its result.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode

/**
 * SYNCHRONIZED means that when the first calls arrive together from either entry point, NetManager
 * builds the service only once.
 */
private val lazyJikeApi: Lazy<JikeApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(JikeApi::class.java, JikeNetConfigOwner::class.java)
}

private fun getJikeApi(): JikeApi {
    return lazyJikeApi.value
}

fun jikeApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend JikeApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        call(getJikeApi())
    }
}

suspend fun <T> suspendJikeApi(
    showToast: Boolean = true,
    call: suspend JikeApi.() -> T
): T {
    return suspendRequestNetApi(showToast) {
        call(getJikeApi())
    }
}
