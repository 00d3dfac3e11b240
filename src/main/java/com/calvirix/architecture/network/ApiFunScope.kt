/*
 * Enumerates the scopes listed in NetApi.scopes where API functions are used.
 */
package com.calvirix.architecture.network

/**
 * 函数作用域
 */
enum class ApiFunScope {
    //ViewModel中使用
    VIEW_MODEL,

    //LifecycleOwner中使用
    LIFECYCLE_OWNER,

    //CoroutineScope中使用，如ViewModel，Fragment，Activity
    COROUTINE_SCOPE,

    ANY
}
