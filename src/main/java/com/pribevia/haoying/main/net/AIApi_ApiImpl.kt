/*
 * Gives two ways to reach one lazily created AIApi instance. aIApi launches the call as a Job on
 * the given context, which is Main by default, with error and finally callbacks. suspendAIApi runs
 * the call inline and returns its result.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Built only on first access and under a lock, so concurrent first callers share one instance.
 */
private val lazyAIApi: Lazy<AIApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AIApi::class.java, Any::class.java)
}
private fun getAIApi(): AIApi {
    return lazyAIApi.value
}
fun aIApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AIApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        getAIApi().call()
    }
}
suspend fun <T> suspendAIApi(showToast: Boolean = true, call: suspend AIApi.() -> T): T {
    return suspendRequestNetApi(showToast) {
        getAIApi().call()
    }
}
