/*
 * Wraps KwaiVideoApi the same way as the other service wrapper. kwaiVideoApi launches a block
 * through doLeakRequest with context, toast flag and callbacks, while suspendKwaiVideoApi suspends
 * through suspendRequestNetApi and returns the block's result. Here onError takes the throwable as
 * an ordinary parameter.
 */
package com.calvirix.high_burning_cutting.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi

import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.CoroutineContext

/**
 * 业务接口, 不需要自动销毁时, 使用
 */
fun kwaiVideoApi(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend KwaiVideoApi.() -> Unit
) = doLeakRequest(context, showToast, onError, onFinally) { getKwaiVideoApi().call() }

/**
 * 业务接口
 */
suspend fun <T> suspendKwaiVideoApi(
    showToast: Boolean = true,
    call: suspend KwaiVideoApi.() -> T
) = suspendRequestNetApi(showToast) { getKwaiVideoApi().call() }

/**
 * Built once through NetManager on first access, and the synchronized lazy gives concurrent first
 * callers a single instance.
 */
private val mKwaiVideoApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(KwaiVideoApi::class.java, Any::class.java)
}

/**
 * Both wrapper functions reach the shared service through this accessor.
 */
private fun getKwaiVideoApi() = mKwaiVideoApi
