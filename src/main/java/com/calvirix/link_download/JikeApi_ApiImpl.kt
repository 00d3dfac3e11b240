package com.calvirix.link_download

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

/**
 * The service is built once, on first use; SYNCHRONIZED stops concurrent first calls from creating
 * two instances.
 */
private val jikeApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED){ NetManager.get(JikeApi::class.java, JikeNetConfigOwner::class.java) }

/**
 * A getter, so the service is resolved only when a request runs, not when the file loads.
 */
private val jikeApi get() = jikeApiLazy.value

/**
 * @param context 请求执行的协程
 * @param showToast 扩展参数，控制是否显示toast
 * @param onError 扩展参数，当请求执行异常回调
 * @param onFinally 扩展参数，请求结束回调
 * @param call 核心请求
 * @return [Job]
 */
fun jikeApi(context: CoroutineContext = Dispatchers.Main,showToast: Boolean = true, onError : (Throwable.() -> Unit) = { }, onFinally: (() -> Unit) = { }, call: suspend JikeApi.() -> Unit): Job = doLeakRequest(context = context,showToast = showToast, onError = onError, onFinally = onFinally) { call.invoke(jikeApi) }

/**
 * @param showToast 扩展参数，控制是否显示toast
 * @param call 核心请求
 * @return [T]
 */
suspend fun <T> suspendJikeApi(showToast: Boolean = true, call: suspend JikeApi.() -> T):T = suspendRequestNetApi(showToast = showToast) { call.invoke(jikeApi) }
