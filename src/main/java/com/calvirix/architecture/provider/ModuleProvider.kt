package com.calvirix.architecture.provider

import android.content.Context

/**
 * ProviderManager calls init once, right after it creates and caches an instance.
 */
interface ModuleProvider {
    /**
     * 初始化
     * @param context Application Context
     */
    fun init(context: Context){

    }
}
