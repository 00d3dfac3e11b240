/*
 * Returns LiveEventBus observables for the WeChat login and pay channels named by WxEventKey. The
 * caller picks T, and the entry activities post BaseResp values to these channels.
 */
package com.calvirix.jvying.wechat_entry

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.calvirix.account.WxEventKey
import com.calvirix.common.provider.wechat_entry.WeChatEntryProvider

class WeChatEntryProviderImpl : WeChatEntryProvider {

    override fun <T> getLoginEvent(): Observable<T> =
            LiveEventBus.get(WxEventKey.WX_LOGIN_EVENT)

    override fun <T> getPayEvent(): Observable<T> =
            LiveEventBus.get(WxEventKey.WX_PAY_EVENT)
}
