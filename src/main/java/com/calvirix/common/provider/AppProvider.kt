/*
 * Extends ModuleProvider with two initialization hooks, preInit and delayInit, for implementers.
 */
package com.calvirix.common.provider

import com.calvirix.architecture.provider.ModuleProvider

interface AppProvider: ModuleProvider {
    /**
     * 预初始化
     */
    fun preInit()

    /**
     * 延迟初始化
     */
    fun delayInit()
}
