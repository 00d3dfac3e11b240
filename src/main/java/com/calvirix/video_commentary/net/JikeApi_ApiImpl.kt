/*
 * Wraps one lazily built JikeApi client in two entry points. One passes the call block to
 * doLeakRequest and returns its Job. The other suspends until the block's value is available.
 */
package com.calvirix.video_commentary.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Created once on first access under a lock, and paired with JikeNetConfigOwner for its base URL.
 */
private val mJikeApi: JikeApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(JikeApi::class.java, JikeNetConfigOwner::class.java)
}

fun jikeApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend JikeApi.() -> Unit
): Job {
    return doLeakRequest(context, showToast, onError, onFinally) {
        mJikeApi.call()
    }
}

suspend fun <T> suspendJikeApi(
    showToast: Boolean = true,
    call: suspend JikeApi.() -> T
): T {
    return suspendRequestNetApi(showToast) {
        mJikeApi.call()
    }
}
