/*
 * Gives access to a single, lazily built DigitalHumanApi in two ways. digitalHumanApi runs the
 * call block through doLeakRequest and returns its Job, with Dispatchers.Main as the default
 * context. suspendDigitalHumanApi runs the block inside suspendRequestNetApi and returns its
 * result.
 */
package com.calvirix.digital_human.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

private val digitalHumanApiLazy: Lazy<DigitalHumanApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Unlike CommonApi, which passes CommonConfigOwner, this passes Any::class.java as the second
    // argument.
    NetManager.get(DigitalHumanApi::class.java, Any::class.java)
}

private fun getDigitalHumanApi(): DigitalHumanApi = digitalHumanApiLazy.value

fun digitalHumanApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend DigitalHumanApi.() -> Unit
): Job = context.doLeakRequest(
    showToast = showToast,
    onError = onError,
    onFinally = onFinally
) {
    getDigitalHumanApi().call()
}

/**
 * 自带toast的suspend接口
 */
suspend fun <T> suspendDigitalHumanApi(
    showToast: Boolean = true,
    call: suspend DigitalHumanApi.() -> T
) =
    suspendRequestNetApi(showToast) {
        // The block's value of type T becomes the result of suspendRequestNetApi.
        call.invoke(getDigitalHumanApi())
    }
