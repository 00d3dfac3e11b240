/*
 * Wraps the shared AiLoginApi service instance in two request helpers. One launches the call and
 * returns its Job; the other suspends and returns the call's result. Both fetch the same lazily
 * created instance and then run the caller's block with it as the receiver.
 */
package com.calvirix.account.api

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Created once on first access, and SYNCHRONIZED makes concurrent first callers share a single
 * NetManager lookup.
 */
private val aiLoginApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    return@lazy NetManager.get(AiLoginApi::class.java, Object::class.java)
}

private fun getAiLoginApi(): AiLoginApi {
    return aiLoginApiLazy.value
}

/**
 * 请求AiLoginApi的网络API，使用doLeakRequest
 * */
fun aiLoginApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiLoginApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        val api: AiLoginApi = getAiLoginApi()
        call(api)
    }
}

/**
 * 请求AiLoginApi的网络API，使用suspendRequestNetApi
 * */
suspend fun <T> suspendAiLoginApi(
    showToast: Boolean = true,
    call: suspend AiLoginApi.() -> T
): T? {
    // The result type is T?, so callers must handle null even when their own block returns a
    // non-null value.
    val result = suspendRequestNetApi<T>(showToast) {
        val api: AiLoginApi = getAiLoginApi()
        return@suspendRequestNetApi call(api)
    }
    return result
}
