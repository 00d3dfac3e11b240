package com.calvirix.common.provider.webview

import com.calvirix.architecture.provider.ModuleProvider

/**
 * Callers depend only on this interface, never on the implementing web page code.
 */
interface WebProvider: ModuleProvider {
    /**
     * 跳转网页
     * @param url String           网页地址
     * @param title String         网页标题
     */
    fun toWebPage(url: String, title: String)
}
