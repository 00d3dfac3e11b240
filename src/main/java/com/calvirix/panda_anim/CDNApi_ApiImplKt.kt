/*
 * Runs CDNApi calls against one shared service instance. cDNApi hands the call to doLeakRequest
 * and returns that Job. suspendCDNApi must be called from a coroutine; it passes the call to
 * suspendRequestNetApi and returns the call's result.
 */
package com.calvirix.panda_anim

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The service is built on first use only. SYNCHRONIZED lets just one thread create it from
 * NetManager with CDNConfigOwner's config, and later reads reuse it.
 */
private val cdnApiLazy: Lazy<CDNApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(CDNApi::class.java, CDNConfigOwner::class.java)
}

private val cdnApi: CDNApi
    get() = cdnApiLazy.value

/**
 * The call block runs with the service as its receiver, and its return value is dropped. Use
 * suspendCDNApi when a result is needed.
 */
fun cDNApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable.() -> Unit) = {},
    onFinally: () -> Unit = {},
    call: suspend CDNApi.() -> Unit,
): Job = doLeakRequest(
    context = context,
    showToast = showToast,
    onError = onError,
    onFinally = onFinally,
) {
    call.invoke(cdnApi)
}

suspend fun <T : Any> suspendCDNApi(
    showToast: Boolean = true,
    call: suspend CDNApi.() -> T,
): T = suspendRequestNetApi(
    showToast = showToast,
) {
    call.invoke(cdnApi)
}
