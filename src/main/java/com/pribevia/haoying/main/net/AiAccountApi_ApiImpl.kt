/*
 * Holds one lazily built AiAccountApi. aiAccountApi uses it to launch a Job on the given context,
 * which is Main by default, with error and finally callbacks. suspendAiAccountApi uses it to
 * return the call's result directly.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Created under a lock on first access, then reused by both wrappers.
 */
private val lazyAiAccountApi: Lazy<AiAccountApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(AiAccountApi::class.java, Any::class.java)
}
private fun getAiAccountApi(): AiAccountApi {
    return lazyAiAccountApi.value
}
fun aiAccountApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AiAccountApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        getAiAccountApi().call()
    }
}
suspend fun <T> suspendAiAccountApi(showToast: Boolean = true, call: suspend AiAccountApi.() -> T): T {
    return suspendRequestNetApi(showToast) {
        getAiAccountApi().call()
    }
}
