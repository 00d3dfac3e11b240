/*
 * Wraps one lazily built BytedanceApi client in two entry points through the shared network
 * helpers. One launches the call block and returns its Job. The other suspends and returns the
 * block's result.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Created once on first access under a lock, so concurrent first calls share one instance.
 */
private val mBytedanceApi: BytedanceApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(BytedanceApi::class.java, BytedanceNetConfigOwner::class.java)
}

fun bytedanceApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend BytedanceApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        mBytedanceApi.call()
    }
}

suspend fun <T> suspendBytedanceApi(
    showToast: Boolean = true,
    call: suspend BytedanceApi.() -> T
): T {
    return suspendRequestNetApi(showToast) {
        mBytedanceApi.call()
    }
}
