/*
 * Runs calls against one shared KwaiApi instance, either launched through doLeakRequest, which
 * returns a Job, or from inside a running coroutine through suspendRequestNetApi; both hand the
 * call block the instance as its receiver.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode

/**
 * The synchronized lazy means concurrent first calls still build only one instance, which every
 * later call reuses.
 */
private val mKwaiApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(KwaiApi::class.java, Any::class.java)
}

fun kwaiApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend KwaiApi.() -> Unit
): Job {
    return doLeakRequest(
        context,
        showToast,
        onError,
        onFinally,
    ) { mKwaiApi.call() }
}

suspend fun <T> suspendKwaiApi(
    showToast: Boolean = true,
    call: suspend KwaiApi.() -> T
) =
    suspendRequestNetApi(
        showToast) { mKwaiApi.call() }
