/*
 * Module provider that exposes LiveEventBus observables for login and pay events.
 */
package com.calvirix.common.provider.wechat_entry

import com.jeremyliao.liveeventbus.core.Observable
import com.calvirix.architecture.provider.ModuleProvider

interface WeChatEntryProvider : ModuleProvider {
    /**
     * The caller chooses T; nothing in this interface fixes the event type.
     */
    fun <T> getLoginEvent(): Observable<T>
    fun <T> getPayEvent(): Observable<T>
}
