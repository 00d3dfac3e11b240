/*
 * Gives callers two ways to reach HighBurningInterface. One launches the block through
 * doLeakRequest with a coroutine context, a toast flag and error and finally callbacks. The other
 * suspends through suspendRequestNetApi and returns whatever the block returns. Both run the block
 * with one shared, lazily created service as its receiver, and the error callback here receives
 * the throwable as its receiver.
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
fun highBurningInterface(
    context: CoroutineContext = Dispatchers.Main,
    showToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend HighBurningInterface.() -> Unit
) = doLeakRequest(context, showToast, onError, onFinally) { getHighBurningInterface().call() }

/**
 * 业务接口
 */
suspend fun <T> suspendHighBurningInterface(
    showToast: Boolean = true,
    call: suspend HighBurningInterface.() -> T
) = suspendRequestNetApi(showToast) { getHighBurningInterface().call() }

/**
 * The service is built on first use, and SYNCHRONIZED makes callers racing on that first access
 * share the same instance.
 */
private val mHighBurningInterface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.get(HighBurningInterface::class.java, Any::class.java)
}

private fun getHighBurningInterface() = mHighBurningInterface
