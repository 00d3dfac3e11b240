/*
 * Creates a delegate that resolves the reified provider type only on first access.
 */
@file:JvmName("ProviderManagerKt")

package com.calvirix.architecture.provider

@Suppress("FunctionName")
/**
 * 代理
 */
inline fun <reified T: ModuleProvider>providers():Lazy<T>{
    return ModuleProviderLazy(T::class.java)
}
