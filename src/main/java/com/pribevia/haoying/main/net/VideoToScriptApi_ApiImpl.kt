/*
 * Lazily creates one shared VideoToScriptApi from NetManager and offers two ways to call it. The
 * suspend form passes showToast to suspendRequestNetApi and returns the call's result. The launch
 * form hands the call, with error and finally callbacks, to doLeakRequest on a coroutine context,
 * which defaults to Main.
 */
package com.pribevia.haoying.main.net

import com.calvirix.architecture.network.NetManager
import com.calvirix.architecture.network.doLeakRequest
import com.calvirix.architecture.network.suspendRequestNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Synchronized lazy init means the first caller, on whatever thread, builds the instance and every
 * later call reuses it.
 */
private val videoToScriptApiLazy: Lazy<VideoToScriptApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetManager.get(VideoToScriptApi::class.java, Any::class.java) }
private fun getVideoToScriptApi() =  videoToScriptApiLazy.value
suspend fun <T> suspendVideoToScriptApi(showToast: Boolean = true,  call: suspend VideoToScriptApi.() -> T) =  suspendRequestNetApi(showToast){getVideoToScriptApi().call()}
fun videoToScriptApi(context: CoroutineContext = Dispatchers.Main,
                      showToast: Boolean = true,
                      onError: (Throwable) -> Unit = {},
                      onFinally: () -> Unit = {},
                      call: suspend VideoToScriptApi.() -> Unit) = context.doLeakRequest(showToast, onError, onFinally) {getVideoToScriptApi().call()}
