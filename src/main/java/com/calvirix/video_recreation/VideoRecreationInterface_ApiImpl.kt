/*
 * Exposes the Retrofit service through two wrappers: a suspend one that returns a nullable result,
 * and a fire-and-forget one that returns a Job and takes error and finally callbacks.
 */
package com.calvirix.video_recreation

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.LazyThreadSafetyMode

/**
 * Created once, under synchronization, on first use, then reused by both wrappers.
 */
private val mVideoRecreationInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(VideoRecreationInterface::class.java, Any::class.java)
}

private fun getVideoRecreationInterface(): VideoRecreationInterface = mVideoRecreationInterface

/**
 * Runs call with the service as receiver inside suspendRequestNetApi, passing showToast through.
 */
suspend fun <T> suspendVideoRecreationInterface(
    showToast: Boolean = true,
    call: suspend VideoRecreationInterface.() -> T
): T? = suspendRequestNetApi(showToast) {
    getVideoRecreationInterface().call()
}

/**
 * Defaults to the main dispatcher; the handlers are passed unchanged to doLeakRequest.
 */
fun videoRecreationInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend VideoRecreationInterface.() -> Unit
): Job = doLeakRequest(
    context = context,
    showToast = showToast,
    onError = onError,
    onFinally = onFinally,
    call = {
        getVideoRecreationInterface().call()
    }
)
