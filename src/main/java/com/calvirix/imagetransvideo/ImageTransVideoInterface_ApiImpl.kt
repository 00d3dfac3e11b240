/*
 * Gives the module one shared ImageTransVideoInterface and two ways to call it.
 * imageTransVideoInterface starts a Job through doLeakRequest with error and finally callbacks.
 * suspendImageTransVideoInterface suspends through suspendRequestNetApi and returns the block's
 * result. Both run the caller's block with the shared instance as receiver.
 */
package com.calvirix.imagetransvideo

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Built on first use under a lock, then reused by both entry points.
 */
private val mImageTransVideoInterface: ImageTransVideoInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(ImageTransVideoInterface::class.java, Any::class.java)
}


fun imageTransVideoInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend ImageTransVideoInterface.() -> Unit
): Job = doLeakRequest(context, showToast, onError, onFinally) {
    call.invoke(mImageTransVideoInterface)
}


suspend fun <T> suspendImageTransVideoInterface(
    showToast: Boolean = true,
    call: suspend ImageTransVideoInterface.() -> T
): T = suspendRequestNetApi(showToast) {
    call.invoke(mImageTransVideoInterface)
}
