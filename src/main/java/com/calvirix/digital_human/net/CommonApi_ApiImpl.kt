/*
 * Gives access to a single, lazily built CommonApi in two ways. commonApi runs the call block
 * through doLeakRequest and returns its Job, passing on the toast flag and the error and finally
 * callbacks. suspendCommonApi runs the block inside suspendRequestNetApi and returns whatever the
 * block returns.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * SYNCHRONIZED means NetManager.get runs only once, even if several threads ask for the service at
 * the same moment.
 */
private val commonApiLazy: Lazy<CommonApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(CommonApi::class.java, CommonConfigOwner::class.java)
}

private fun getCommonApi(): CommonApi = commonApiLazy.value

fun commonApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CommonApi.() -> Unit
): Job = context.doLeakRequest(
    showToast = showToast,
    onError = onError,
    onFinally = onFinally
) {
    getCommonApi().call()
}

/**
 * 自带toast的suspend接口
 */
suspend fun <T> suspendCommonApi(
    showToast: Boolean = true,
    call: suspend CommonApi.() -> T
) =
    suspendRequestNetApi(showToast) {
        call.invoke(getCommonApi())
    }
