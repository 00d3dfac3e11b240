/*
 * Wraps CDNApi calls. One instance, built by NetManager from CDNConfigOwner's settings, is created
 * lazily on first use and shared by both helpers.
 */
package com.calvirix.imagetransvideo

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode

private val mCDNApi: CDNApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager[CDNApi::class.java, CDNConfigOwner::class.java]
}

/**
 * Launches the call through doLeakRequest and returns its Job; it runs on Main unless context says
 * otherwise.
 */
fun cDNApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable.() -> Unit) = {},
    onFinally: (() -> Unit) = {},
    call: suspend CDNApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        mCDNApi.call()
    }
}

/**
 * Suspends and returns the call's own result to the caller.
 */
suspend fun <T : Any?> suspendCDNApi(showToast: Boolean = true, call: suspend CDNApi.() -> T): T {
    return suspendRequestNetApi(showToast) {
        mCDNApi.call()
    }
}
